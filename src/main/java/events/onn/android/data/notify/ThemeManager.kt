/*
 * Maps event locations to app theme styles and resolves theme color attributes for them. The init
 * subscription rebuilds themeMap from each emitted location list, translating each location's
 * theme name through themeMapping. getThemeId looks a location id up in that map. Each color
 * getter applies the resulting style to a fresh theme and reads one attribute from it.
 */
package events.onn.android.data.notify

import android.content.Context
import android.util.TypedValue
import events.conference.android.R
import events.onn.android.model.Session
import events.onn.android.repository.LocationsRepository

class ThemeManager(locationsProvider: LocationsRepository) {
    /**
     * Theme names without an entry here fall back to Onn_Base_Seventeen when the map is built.
     */
    val themeMapping =
            mapOf(
                    "red" to R.style.Onn_Base_One,
                    "amber" to R.style.Onn_Base_Two,
                    "teal" to R.style.Onn_Base_Three,
                    "lime" to R.style.Onn_Base_Four,
                    "pink" to R.style.Onn_Base_Five,
                    "blue" to R.style.Onn_Base_Six,
                    "deepPurple" to R.style.Onn_Base_Seven,
                    "lightGreen" to R.style.Onn_Base_Eight,
                    "indigo" to R.style.Onn_Base_Nine,
                    "orange" to R.style.Onn_Base_Ten,
                    "cyan" to R.style.Onn_Base_Eleven,
                    "green" to R.style.Onn_Base_Twelve,
                    "purple" to R.style.Onn_Base_Thirteen,
                    "yellow" to R.style.Onn_Base_Fourteen,
                    "lightBlue" to R.style.Onn_Base_Fiveteen,
                    "deepOrange" to R.style.Onn_Base_Sixteen,
                    "brown" to R.style.Onn_Base_Seventeen
            )

    /**
     * Replaced wholesale on each emission, so locations missing from the latest list lose their
     * mapping; until the provider emits, every lookup yields Onn_Base.
     */
    var themeMap: Map<String, Int> = mapOf()

    private fun getColor(sessionLocationId: String?, context: Context, id: Int): Int {
        val value = TypedValue()
        // Applies the location's style to a new theme of the context's resources, so the passed
        // context keeps its own theme.
        val theme = context.resources.newTheme()
        theme.applyStyle(getThemeId(sessionLocationId), true)
        // With resolveRefs true, a reference attribute is followed to its final value, so data
        // holds the color itself rather than a resource id.
        theme.resolveAttribute(id, value, true)
        return value.data
    }

    init {
        locationsProvider.observable.subscribe { locations ->
            themeMap =
                    locations
                            .map { Pair(it.id, themeMapping[it.themeId] ?: R.style.Onn_Base_Seventeen) }
                            .toMap()
        }
    }

    fun getThemeId(sessionLocationId: String?): Int {
        // A null or unknown location id falls back to the base style.
        return themeMap[sessionLocationId] ?: R.style.Onn_Base
    }

    fun getPrimaryColor(session: Session, context: Context): Int =
        getPrimaryColor(session.locationId, context)

    fun getPrimaryColor(sessionLocationId: String?, context: Context): Int =
            getColor(sessionLocationId, context, R.attr.colorPrimary)

    fun getTint1Color(sessionLocationId: String?, context: Context): Int =
            getColor(sessionLocationId, context, R.attr.secondaryTint1)

    fun getTint2Color(sessionLocationId: String?, context: Context): Int =
            getColor(sessionLocationId, context, R.attr.secondaryTint2)

    fun getTabBackgroundColor(sessionLocationId: String?, context: Context): Int =
            getColor(sessionLocationId, context, R.attr.tabIndicatorColor)

    fun getTabTextColor(sessionLocationId: String?, context: Context): Int =
            getColor(sessionLocationId, context, R.attr.tabTextColor)

    // Alternates between the two tint colors by index
    fun getTintColor(sessionLocationId: String?, context: Context, session: Int): Int =
            when(session) {
                0 -> getTint1Color(sessionLocationId, context)
                1 -> getTint2Color(sessionLocationId, context)
                else -> getTintColor(sessionLocationId, context, session % 2)
            }

}
