package events.onn.android.repository;

import events.onn.android.model.Event;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the per-event streams into one stream and collects the results with i(). The result
 * depends on every event stream it combines.
 */
final class EventsLoader$3 implements Func1<List<Observable<Event>>, Observable<List<Event>>> {
    public static final EventsLoader$3 INSTANCE = new EventsLoader$3();

    public final Observable<List<Event>> call(List<Observable<Event>> it) {
        Observable observable = f.e.a.a_2.a((Iterable)it).c((Func1)EventsLoader$3$1.INSTANCE).i();
        return observable;
    }

    EventsLoader$3() {
    }

}
