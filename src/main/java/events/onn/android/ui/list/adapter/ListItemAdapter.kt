/*
 * Adapts a list of ListItem values to a RecyclerView, leaving view types and holder creation to
 * the AgendaAdapter and publishing row taps as a stream. It tracks the holders attached to the
 * window, starting each on attach and stopping it on detach. start, stop and destroy apply this to
 * every tracked holder at once. update swaps the list and passes the old and new ids to an
 * animated change notice.
 */
package events.onn.android.ui.list.adapter

import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import events.conference.android.notifyDataSetChangedAnimated
import events.onn.android.ui.agenda.holder.AgendaAdapter
import events.onn.android.ui.list.item.ListItem
import rx.Observable
import rx.subjects.PublishSubject

class ListItemAdapter(private val viewHolderFactory: AgendaAdapter) : RecyclerView.Adapter<AgendaAdapter.ItemHolder>() {

    var listItemContainers: List<ListItem> = emptyList()
    private val attachedViewHolderList: MutableList<AgendaAdapter.ItemHolder> = ArrayList()
    /**
     * A PublishSubject delivers clicks only to subscribers present at the moment of the tap and
     * does not replay earlier ones.
     */
    private val onClickSubject: PublishSubject<Pair<ListItem, ActivityOptionsCompat>> = PublishSubject.create()

    val itemClicks: Observable<Pair<ListItem, ActivityOptionsCompat>>
        get() = onClickSubject.asObservable()

    fun destroy() {
        // Holders are stopped before the list is cleared, because once cleared they can no longer
        // be reached to stop them.
        stop()
        attachedViewHolderList.clear()
    }

    override fun getItemCount() = listItemContainers.size

    override fun getItemViewType(position: Int) = viewHolderFactory.getItemViewType(listItemContainers[position])

    override fun onBindViewHolder(holder: AgendaAdapter.ItemHolder?, position: Int) {
        val listItemContainer = listItemContainers[position]
        holder?.bind(listItemContainer)
        // The item is the one captured at bind time rather than re-read by position, and the
        // options are built from the holder at tap time.
        holder?.itemView?.setOnClickListener {
            val activityOptionsCompat = holder.createActivityOptionsCompat()
            onClickSubject.onNext(listItemContainer to activityOptionsCompat)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup?, viewType: Int) = viewHolderFactory.onCreateViewHolder(group, viewType)

    override fun onViewAttachedToWindow(holder: AgendaAdapter.ItemHolder?) {
        if (holder != null) {
            holder.start()
            attachedViewHolderList.add(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: AgendaAdapter.ItemHolder?) {
        attachedViewHolderList.remove(holder)
        holder?.stop()
    }

    fun start() {
        for (holder in attachedViewHolderList) {
            holder.start()
        }
    }

    fun stop() {
        for (holder in attachedViewHolderList) {
            holder.stop()
        }
    }

    fun update(new: List<ListItem>) {
        val old = listItemContainers
        // The new list is set before notifying, so the item count and view types are read from it.
        listItemContainers = new
        val oldIds = old.map { it.id() }
        val newIds = new.map { it.id() }
        notifyDataSetChangedAnimated(oldIds, newIds)
    }
}
