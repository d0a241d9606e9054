package events.onn.android.repository;

import events.onn.android.model.Event;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rx.functions.Func1;

/**
 * Sorts the events by their begin.
 */
final class EventsLoader$5 implements Func1<List<Event>, List<Event>> {
    public static final EventsLoader$5 INSTANCE = new EventsLoader$5();

    public final List<Event> call(List<Event> it) {
        // Returns a new sorted list and leaves the input as it is.
        List<Event> list = CollectionsKt.sortedWith((Iterable)it, (Comparator)new BeginComparator());
        return list;
    }

    EventsLoader$5() {
    }

}
