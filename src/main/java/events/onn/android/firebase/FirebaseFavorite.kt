/*
 * Turns a nullable favorite record into Favorite, returning null with a warning when eventId or
 * sessionId is missing. The favorite flag is non-nullable and defaults to false.
 */
package events.onn.android.firebase

import events.onn.android.model.Favorite
import timber.log.Timber

data class FirebaseFavorite(
    val eventId: String? = null,
    val sessionId: String? = null,
    val favorite: Boolean = false
) {
    fun toFavorite(): Favorite? {

        // Required properties must not be null
        if (eventId == null ||
            sessionId == null) {
            Timber.w("Some elements are non option but null ($this)")
            return null
        }

        return Favorite(eventId = eventId,
            sessionId = sessionId,
            favorite = favorite)
    }
}
