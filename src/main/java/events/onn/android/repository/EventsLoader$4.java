package events.onn.android.repository;

import events.onn.android.model.Event;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Passes the stream through unchanged.
 */
final class EventsLoader$4 implements Func1<Observable<List<Event>>, Observable<List<Event>>> {
    public static final EventsLoader$4 INSTANCE = new EventsLoader$4();

    public Observable<List<Event>> call(Observable<List<Event>> it) {
        return it;
    }

    EventsLoader$4() {
    }

}
