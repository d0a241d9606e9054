package events.onn.android.repository;

import events.onn.android.model.Event;

import rx.Observable;
import rx.functions.Func1;

/**
 * Applies first() to each event stream before the streams are combined.
 */
final class EventsLoader$3$1 implements Func1<Observable<Event>, Observable<Event>> {
    public static final EventsLoader$3$1 INSTANCE = new EventsLoader$3$1();

    public final Observable<Event> call(Observable<Event> it) {
        Observable o = (Observable<Event>)it.first();
        return o;
    }

    EventsLoader$3$1() {
    }

}
