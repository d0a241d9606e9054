package events.onn.android.repository;

import events.onn.android.model.Event;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.lang.kotlin.ObservablesKt;

/**
 * Turns the per-event streams into one stream and collects the results with toList(). The result
 * depends on every event stream it combines.
 */
final class EventsLoader$3 implements Func1<List<Observable<Event>>, Observable<List<Event>>> {
    public static final EventsLoader$3 INSTANCE = new EventsLoader$3();

    public final Observable<List<Event>> call(List<Observable<Event>> it) {
        Observable observable = ObservablesKt.toObservable((Iterable)it).switchMap((Func1)EventsLoader$3$1.INSTANCE).toList();
        return observable;
    }

    EventsLoader$3() {
    }

}
