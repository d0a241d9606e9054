/*
 * Names a group of events by their ids; defaults allow empty construction.
 */
package events.onn.android.model

data class EventGroup(
        val id: String = "",
        val name: String = "",
        val eventIds: List<String> = emptyList())
