/*
 * Immutable food stand record linked to an event and a location.
 */
package events.onn.android.model

data class FoodStand(
    val name: String,
    val subTitle: String?,
    val bottomText: String,
    val locationId: String,
    val locationName: String,
    val fotoUrl: String?,
    val content: String?,
    val sourceUrls: List<String>,
    val eventId: String,
    val id: String,
    val location: Location? = null
)
