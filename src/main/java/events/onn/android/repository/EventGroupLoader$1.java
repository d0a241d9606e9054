package events.onn.android.repository;

import events.onn.android.model.Event;
import events.onn.android.model.EventGroup;

import rx.Observable;
import rx.functions.Func1;

/**
 * Same lookup as EventsLoader$1: fetches the group named by the event's eventGroupId.
 */
final class EventGroupLoader$1 implements Func1<Event, Observable<EventGroup>> {
    final EventGroupLoader loader;

    EventGroupLoader$1(EventGroupLoader loader) {
        this.loader = loader;
    }

    public final Observable<EventGroup> call(Event it) {
        Observable o = this.loader.eventRepository.firebaseConnection.getEventGroup(it.getEventGroupId());
        return o;
    }
}
