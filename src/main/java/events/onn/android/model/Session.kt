/*
 * Immutable value type for one scheduled session: its time span, display texts, location,
 * performer details, source links, and the ids of its event and of itself.
 */
package events.onn.android.model

import org.joda.time.DateTime

/**
 * As a data class, equality and copy() cover every field. The nullable fields are optional texts
 * or links.
 */
data class Session(val begin: DateTime,
                   val end: DateTime,
                   val title: String,
                   val subTitle: String?,
                   val bottomText: String,
                   val locationId: String,
                   val locationName: String,
                   val fotoUrl: String?,
                   val content: String?,
                   val performerName: String,
                   val performerBio: String?,
                   val twitterHandle: String?,
                   val sourceUrls: List<String>,
                   val eventId: String,
                   val id: String)
