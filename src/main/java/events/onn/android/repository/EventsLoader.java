/*
 * Builds the stream of the events in the current event's group, sorted by begin. Each current
 * event is switched to its group. The group becomes one stream per event id, those streams are
 * collected into a list, and the list is sorted with BeginComparator. The nested Func1 classes are
 * the steps of this chain. EventRepository creates the loader and supplies the Firebase connection
 * through its field.
 */
package events.onn.android.repository;

import events.onn.android.model.Event;
import events.onn.android.model.EventGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;
import rx.lang.kotlin.ObservablesKt;

final class EventsLoader extends Lambda<Observable<List<Event>>> implements Function0<Observable<List<Event>>> {
    final EventRepository eventRepository;
    final CurrentEvent eventProvider;

    /**
     * There are two switchMaps. The first follows the current event's group, and the later one
     * (with PassThrough) follows the newest list collection, so a new group cancels a collection
     * still running for the old group.
     */
    public final Observable<List<Event>> invoke() {
        // switchMap switches to the new group whenever the current event changes, so events of a previous
        // group stop flowing.
        Observable<List<Event>> observable = this.eventProvider.getObservable().switchMap(new EventGroupLookup(this)).map(new EventStreamsLookup(this))
                .map(EventsCollector.INSTANCE).switchMap(PassThrough.INSTANCE).map(EventsSorter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "eventProvider.observable…t.sortedBy { it.begin } }");
        return observable;
    }

    EventsLoader(EventRepository eventRepository, CurrentEvent eventProvider) {
        super(0);
        this.eventRepository = eventRepository;
        this.eventProvider = eventProvider;
    }

    static final class EventGroupLookup implements Func1<Event, Observable<EventGroup>> {
        final EventsLoader loader;

        EventGroupLookup(EventsLoader loader) {
            this.loader = loader;
        }

        public final Observable<EventGroup> call(Event it) {
            // The Event is used without a null check, so the current-event stream must not emit
            // null.
            return this.loader.eventRepository.firebaseConnection.getEventGroup(it.getEventGroupId());
        }
    }

    /**
     * Maps an event group to the observables of its events; no group gives an empty list.
     */
    static final class EventStreamsLookup implements Func1<EventGroup, List<Observable<Event>>> {
        final EventsLoader loader;

        EventStreamsLookup(EventsLoader loader) {
            this.loader = loader;
        }

        public List<Observable<Event>> call(EventGroup it) {
            List list;
            // An empty list here makes the collector emit an empty list: the stream of streams
            // completes at once, and toList then emits [].
            if (it == null) {
                list = CollectionsKt.emptyList();
            } else {
                Iterable<String> eventIds = it.getEventIds();
                // collectionSizeOrDefault uses the id count when eventIds is a Collection and 10
                // otherwise; it only sets the ArrayList's starting capacity.
                Collection collection = (Collection)new ArrayList(CollectionsKt.collectionSizeOrDefault(eventIds, 10));
                for (String eventId : eventIds) {
                    // The order of the streams follows the order of getEventIds.
                    collection.add(this.loader.eventRepository.firebaseConnection.getEvent(eventId));
                }

                list = (List)collection;
            }

            return list;
        }
    }

    /**
     * Turns the per-event streams into one stream and collects the results with toList(). The result
     * depends on every event stream it combines.
     */
    static final class EventsCollector implements Func1<List<Observable<Event>>, Observable<List<Event>>> {
        public static final EventsCollector INSTANCE = new EventsCollector();

        public final Observable<List<Event>> call(List<Observable<Event>> it) {
            // toList emits once, when the combined stream completes. first() makes each event
            // stream complete after one item, which lets that completion happen.
            return ObservablesKt.toObservable(it).switchMap(FirstEvent.INSTANCE).toList();
        }

        EventsCollector() {
        }
    }

    /**
     * Applies first() to each event stream before the streams are combined.
     */
    static final class FirstEvent implements Func1<Observable<Event>, Observable<Event>> {
        public static final FirstEvent INSTANCE = new FirstEvent();

        public final Observable<Event> call(Observable<Event> it) {
            // In RxJava, first() signals NoSuchElementException if the stream completes without
            // emitting.
            return it.first();
        }

        FirstEvent() {
        }
    }

    static final class PassThrough implements Func1<Observable<List<Event>>, Observable<List<Event>>> {
        public static final PassThrough INSTANCE = new PassThrough();

        public Observable<List<Event>> call(Observable<List<Event>> it) {
            // Returns the list stream unchanged, so the enclosing switchMap subscribes to it and
            // drops the previous one when a new group produces a new list.
            return it;
        }

        PassThrough() {
        }
    }

    /**
     * Sorts the events by their begin.
     */
    static final class EventsSorter implements Func1<List<Event>, List<Event>> {
        public static final EventsSorter INSTANCE = new EventsSorter();

        public final List<Event> call(List<Event> it) {
            // sortedWith returns a new list. The sort is stable, so events with equal begin values
            // keep their incoming order.
            return CollectionsKt.sortedWith(it, new BeginComparator());
        }

        EventsSorter() {
        }
    }
}
