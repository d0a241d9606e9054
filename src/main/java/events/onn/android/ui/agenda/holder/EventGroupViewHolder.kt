/*
 * Shows an event's logo in the agenda and, while the row is on screen, switches the current event
 * to that event when the row is tapped. bind builds the click listener, start attaches it and stop
 * removes it, so taps act only between start and stop.
 */
package events.onn.android.ui.agenda.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import events.conference.android.R
import events.conference.android.ResourceIds
import events.onn.android.repository.CurrentEvent
import events.onn.android.ui.list.item.GroupItem
import events.onn.android.ui.list.item.ListItem

class EventGroupViewHolder(itemView: View, val eventProvider: CurrentEvent) : AgendaAdapter.ItemHolder(itemView) {

    var clickListener: ((View) -> Unit)? = null

    override fun bind(container: ListItem) {
        val event = (container as GroupItem).event
        event.logoUrl
                .run { com.bumptech.glide.Glide.with(itemView.context).load(this).centerCrop() }
                .into(itemView.findViewById(ResourceIds.Id.logoImageView) as ImageView)

        // Whichever listener is set last on itemView wins, this one or the adapter's. For a newly
        // shown row, start runs on attach, after the adapter's bind.
        clickListener = { eventProvider.changeEvent(event.id) }
    }

    override fun start() {
        itemView.setOnClickListener(clickListener)
    }

    override fun stop() {
        itemView.setOnClickListener(null)
    }

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, eventProvider: CurrentEvent): EventGroupViewHolder {
            val view = layoutInflater.inflate(R.layout.list_item_eventgroup, group, false)
            return EventGroupViewHolder(view, eventProvider)
        }
    }
}
