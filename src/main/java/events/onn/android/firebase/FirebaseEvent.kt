/*
 * Holds an event record whose fields are all nullable with null defaults and turns it into the
 * app's Event model through toEvent. The conversion rejects a record that lacks any required field
 * by logging a warning and returning null, so callers must handle a null result. Optional fields
 * are filled with defaults, and the type and timestamp strings are parsed into typed values.
 */
package events.onn.android.firebase

import events.onn.android.model.Event
import events.onn.android.model.EventType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

data class FirebaseEvent(
    val name: String? = null,
    val takeDown: Boolean? = null,
    val eventGroupId: String? = null,
    val locationName: String? = null,
    val mapUrl: String? = null,
    val description: String? = null,
    val url: String? = null,
    val dynamicLink: String? = null,
    val email: String? = null,
    val logoUrl: String? = null,
    val addIntensity: Int? = null,
    val hasFoodStandInfo: Boolean? = null,
    val isOfficial: Boolean? = null,
    val scraped: String? = null,
    val type: String? = null,
    val begin: String? = null,
    val end: String? = null,
    val id: String? = null
) {
    /**
     * Returns null instead of throwing when a required field is null. eventGroupId, mapUrl,
     * addIntensity, hasFoodStandInfo and isOfficial are optional.
     */
    fun toEvent(): Event? {

        // Required properties must not be null
        if (name == null ||
            takeDown == null ||
            locationName == null ||
            description == null ||
            url == null ||
            dynamicLink == null ||
            email == null ||
            logoUrl == null ||
            scraped == null ||
            type == null ||
            begin == null ||
            end == null ||
            id == null) {
            Timber.w("Some elements are non option but null ($this)")
            return null
        }

        // An event with no eventGroupId falls back to its own id. The type string is uppercased
        // before the enum lookup, so "abc" is looked up as "ABC". valueOf and DateTime.parse throw
        // on unknown or malformed strings, and the null check above does not catch those cases.
        // Each timestamp keeps its instant but is shifted to the device's default zone.
        return Event(name = name,
            takeDown = takeDown,
            eventGroupId = eventGroupId ?: id,
            locationName = locationName,
            mapUrl = mapUrl,
            description = description,
            url = url,
            dynamicLink = dynamicLink,
            email = email,
            logoUrl = logoUrl,
            addIntensity = addIntensity ?: 0,
            hasFoodStandInfo = hasFoodStandInfo ?: false,
            isOfficial = isOfficial ?: false,
            type = EventType.valueOf(type.uppercase()),
            scraped = DateTime.parse(scraped).withZone(DateTimeZone.getDefault()),
            begin = DateTime.parse(begin).withZone(DateTimeZone.getDefault()),
            end = DateTime.parse(end).withZone(DateTimeZone.getDefault()),
            id = id)
    }
}
