package events.onn.android.model

import org.joda.time.DateTime

/**
 * Holds start and end as instants, with the time of day.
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
        val scraped: DateTime,
        val begin: DateTime,
        val end: DateTime,
        val id: String)
