package events.onn.android.repository;

import events.onn.android.model.Event;
import events.onn.android.model.EventGroup;

import rx.Observable;
import rx.functions.Func1;

/**
 * Looks up the group named by the event's eventGroupId.
 */
final class EventsLoader$1 implements Func1<Event, Observable<EventGroup>> {
    final EventsLoader loader;

    EventsLoader$1(EventsLoader loader) {
        this.loader = loader;
    }

    public final Observable<EventGroup> call(Event it) {
        Observable o = this.loader.eventRepository.firebaseConnection.getEventGroup(it.getEventGroupId());
        return o;
    }
}
