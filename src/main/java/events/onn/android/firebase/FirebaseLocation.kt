/*
 * Holds a location record whose fields all default to null, so it can be built with no arguments,
 * and converts it into a Location only when name, eventId, index, themeId and id are all present.
 */
package events.onn.android.firebase

import events.onn.android.model.Location
import timber.log.Timber

data class FirebaseLocation(val name: String? = null,
                            val eventId: String? = null,
                            val index: Int? = null,
                            val themeId: String? = null,
                            val id: String? = null,
                            val subTitle: String? = null,
                            val bottomText: String? = null,
                            val fotoUrl: String? = null,
                            val xPos: Float? = null,
                            val yPos: Float? = null) {
    fun toLocation(): Location? {
        // When any of those five is null, a warning is logged and null is returned; the other five
        // fields may stay null.
        return if (name != null && eventId != null && index != null && themeId != null && id != null) {
            Location(name, eventId, index, themeId, id, subTitle, bottomText, fotoUrl, xPos, yPos)
        } else {
            Timber.w("Some elements are non option but null ($this)")
            null
        }
    }
}
