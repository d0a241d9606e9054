package events.onn.android.model

import org.joda.time.LocalDate

/**
 * Holds start and end as dates only, with no time of day.
 */
data class Event(
        val name: String,
        val takeDown: Boolean,
        val eventGroupId: String,
        val locationName: String,
        val mapUrl: String?,
        val description: String,
        val url: String,
        val dynamicLink: String,
        val email: String,
        val logoUrl: String,
        val addIntensity: Int,
        val hasFoodStandInfo: Boolean,
        val isOfficial: Boolean,
        val type: EventType,
        val scraped: LocalDate,
        val begin: LocalDate,
        val end: LocalDate,
        val id: String)
