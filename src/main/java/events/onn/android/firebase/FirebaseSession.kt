/*
 * Holds a session record whose fields all default to null and converts it into a Session once its
 * ten required fields are present. The begin and end strings become Joda DateTime values in the
 * default time zone.
 */
package events.onn.android.firebase

import events.onn.android.model.Session
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

data class FirebaseSession(val begin: String? = null,
                           val end: String? = null,
                           val title: String? = null,
                           val subTitle: String? = null,
                           val bottomText: String? = null,
                           val locationId: String? = null,
                           val locationName: String? = null,
                           val fotoUrl: String? = null,
                           val content: String? = null,
                           val performerName: String? = null,
                           val performerBio: String? = null,
                           val twitterHandle: String? = null,
                           val sourceUrls: List<String>? = null,
                           val eventId: String? = null,
                           val id: String? = null) {
    fun toSession(): Session? {
        return if (begin != null && end != null && title != null && bottomText != null && locationId != null && locationName != null && performerName != null && sourceUrls != null && eventId != null && id != null) {
            // DateTime.parse reads ISO text. A malformed string throws instead of returning null.
            // withZone keeps the instant and only changes the displayed zone, so a begin of 10:00Z
            // under a UTC+2 default reads 12:00.
            Session(DateTime.parse(begin).withZone(DateTimeZone.getDefault()),
                    DateTime.parse(end).withZone(DateTimeZone.getDefault()),
                    title, subTitle, bottomText, locationId, locationName, fotoUrl, content, performerName, performerBio, twitterHandle, sourceUrls, eventId, id)
        } else {
            Timber.w("Some elements are non option but null ($this)")
            null
        }
    }
}
