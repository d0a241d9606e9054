/*
 * Immutable location record for an event, with optional text, photo and coordinates.
 */
package events.onn.android.model

data class Location(
    val name: String,
    val eventId: String,
    val index: Int,
    val themeId: String,
    val id: String,
    val subTitle: String? = null,
    val bottomText: String? = null,
    val fotoUrl: String? = null,
    val xPos: Float? = null,
    val yPos: Float? = null
)
