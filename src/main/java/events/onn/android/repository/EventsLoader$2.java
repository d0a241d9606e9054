package events.onn.android.repository;

import events.onn.android.model.Event;
import events.onn.android.model.EventGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps an event group to the observables of its events; no group gives an empty list.
 */
final class EventsLoader$2 implements Func1<EventGroup, List<Observable<Event>>> {
    final EventsLoader loader;

    EventsLoader$2(EventsLoader loader) {
        this.loader = loader;
    }

    /**
     * A null group gives an empty list rather than an error.
     */
    public List<Observable<Event>> call(EventGroup it) {
        List list;
        if (it == null) {
            list = CollectionsKt.emptyList();
        } else {
            Iterable<String> eventIds = it.getEventIds();
            // Capacity comes from CollectionsKt.collectionSizeOrDefault(eventIds, 10).
            Collection collection = (Collection)new ArrayList(CollectionsKt.collectionSizeOrDefault(eventIds, 10));
            for (String eventId : eventIds) {
                collection.add(this.loader.eventRepository.firebaseConnection.getEvent(eventId));
            }

            list = (List)collection;
        }

        return list;
    }
}
