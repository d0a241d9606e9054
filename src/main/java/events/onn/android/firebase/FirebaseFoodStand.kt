/*
 * Turns a nullable food stand record into FoodStand, returning null with a warning when a required
 * field is missing. subTitle, fotoUrl and content may stay null and are passed through unchanged.
 */
package events.onn.android.firebase

import events.onn.android.model.FoodStand
import timber.log.Timber

data class FirebaseFoodStand(
    val name: String? = null,
    val subTitle: String? = null,
    val bottomText: String? = null,
    val locationId: String? = null,
    val locationName: String? = null,
    val fotoUrl: String? = null,
    val content: String? = null,
    val sourceUrls: List<String>? = null,
    val eventId: String? = null,
    val id: String? = null
) {
    fun toFoodStand(): FoodStand? {

        // Required properties must not be null
        if (name == null ||
            bottomText == null ||
            locationId == null ||
            locationName == null ||
            sourceUrls == null ||
            eventId == null ||
            id == null) {
            // The warning prints the data class's generated toString, which lists every field and
            // its value, so the log shows which field was null.
            Timber.w("Some elements are non option but null ($this)")
            return null
        }

        return FoodStand(name = name,
            subTitle = subTitle,
            bottomText = bottomText,
            locationId = locationId,
            locationName = locationName,
            fotoUrl = fotoUrl,
            content = content,
            sourceUrls = sourceUrls,
            eventId = eventId,
            id = id)
    }
}
