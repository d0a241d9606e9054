/*
 * Supplies the stream of the event group that holds the current event. Each Event from
 * CurrentEvent's stream is switched to the group named by its eventGroupId. EventRepository
 * creates this loader and passes itself, and the lookup goes through that repository's
 * firebaseConnection field.
 */
package events.onn.android.repository;

import events.onn.android.model.Event;
import events.onn.android.model.EventGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

final class EventGroupLoader extends Lambda<Observable<EventGroup>> implements Function0<Observable<EventGroup>> {
    final EventRepository eventRepository;
    final CurrentEvent eventProvider;

    public final Observable<EventGroup> invoke() {
        // When the current event changes, switchMap drops the old group's stream, so updates to
        // the previous group are not delivered.
        Observable o = this.eventProvider.getObservable().switchMap(new EventGroupLookup(this));
        Intrinsics.checkExpressionValueIsNotNull(o, "eventProvider.observable…tGroup(it.eventGroupId) }");
        return o;
    }

    EventGroupLoader(EventRepository eventRepository, CurrentEvent eventProvider) {
        super(0);
        this.eventRepository = eventRepository;
        this.eventProvider = eventProvider;
    }

    /**
     * Same lookup as EventsLoader.EventGroupLookup: fetches the group named by the event's
     * eventGroupId.
     */
    static final class EventGroupLookup implements Func1<Event, Observable<EventGroup>> {
        final EventGroupLoader loader;

        EventGroupLookup(EventGroupLoader loader) {
            this.loader = loader;
        }

        public final Observable<EventGroup> call(Event it) {
            // getEventGroupId is called with no null check, so the current-event stream must not
            // emit null.
            return this.loader.eventRepository.firebaseConnection.getEventGroup(it.getEventGroupId());
        }
    }
}
