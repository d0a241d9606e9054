/*
 * Immutable value marking whether one session of an event is a favorite.
 */
package events.onn.android.model

data class Favorite(
    val eventId: String,
    val sessionId: String,
    val favorite: Boolean
)
