/*
 * Shows a list of events in a RecyclerView and reports taps as a stream: rows come from the
 * EventViewHolderFactory, each bound row forwards its event into the PublishSubject returned by
 * getEventClicks, and update swaps in a new list and animates the change by comparing event ids
 * before and after.
 */
package events.onn.android.ui.changeevent.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.model.Event;

import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public final class ChangeEventAdapter extends RecyclerView.Adapter<EventViewHolderFactory.BaseEventViewHolder> {
    public final PublishSubject<Event> getEventClicks()
    {
        return onEventSubject;
    }

    /**
     * Created in the constructor; a PublishSubject delivers only clicks made after a subscriber
     * attaches, so earlier taps are lost.
     */
    private final PublishSubject<Event> onEventSubject;
    private final EventViewHolderFactory viewHolderFactory;
    /**
     * Starts from an empty list so getItemCount works before any data arrives.
     */
    private List<Event> events = CollectionsKt.emptyList();

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, and the factory ignores the value anyway.
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    public final List<Event> getEvents() {
        return this.events;
    }

    public final void setEvents(List<Event> events) {
        this.events = events;
    }

    @Override
    public EventViewHolderFactory.BaseEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.viewHolderFactory.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EventViewHolderFactory.BaseEventViewHolder holder, int position) {
        // Held in a final local so the listener set below reports the event bound to this row now,
        // even if the events field is replaced later.
        final Event event = this.events.get(position);
        if (holder != null) {
            holder.bind(event);
        }

        View holderView;
        if (holder != null) {
            holderView = holder.itemView;
            if (holderView != null) {
                // Set again on each bind, replacing the listener from the row's previous event, so
                // a recycled row never reports a stale event.
                holderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        onEventSubject.onNext(event);
                    }
                });
            }
        }


    }

    public final void update(List<Event> newEvents) {
        // The old list is kept before the swap because the animation needs both id lists; going
        // from events with ids 1, 2, 3 to 2, 3, 4 passes [1, 2, 3] and [2, 3, 4].
        List<Event> old = this.events;
        this.events = newEvents;
        // The ids of the old and new events drive the animated change
        List oldIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(old, 10));
        for (Event event : old) {
            oldIds.add(event.getId());
        }
        // collectionSizeOrDefault gives the source's size when it is a Collection, else 10, which
        // only sets the initial capacity.
        List newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.events, 10));
        for (Event event : this.events) {
            newIds.add(event.getId());
        }
        AndroidExtensionsKt.notifyDataSetChangedAnimated(this, oldIds, newIds);
    }

    public ChangeEventAdapter(EventViewHolderFactory viewHolderFactory) {
        super();
        this.viewHolderFactory = viewHolderFactory;
        onEventSubject = PublishSubject.create();
    }

    public final EventViewHolderFactory getViewHolderFactory() {
        return this.viewHolderFactory;
    }
}
