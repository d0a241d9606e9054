package events.onn.android.repository;

import events.onn.android.model.Event;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

/**
 * Current event to its group, then to one stream per event id, combined into one list and sorted
 * by begin.
 */
final class EventsLoader extends Lambda<Observable<List<Event>>> implements Function0<Observable<List<Event>>> {
    final EventRepository eventRepository;
    final CurrentEvent eventProvider;

    public final Observable<List<Event>> invoke() {
        // switchMap switches to the new group whenever the current event changes, so events of a previous
        // group stop flowing.
        Observable<List<Event>> observable = this.eventProvider.getObservable().switchMap((Func1)new EventsLoader$1(this)).map((Func1)new EventsLoader$2(this))
                .map((Func1)EventsLoader$3.INSTANCE).switchMap((Func1)EventsLoader$4.INSTANCE).map((Func1)EventsLoader$5.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object)observable, "eventProvider.observable…t.sortedBy { it.begin } }");
        return observable;
    }

    EventsLoader(EventRepository eventRepository, CurrentEvent eventProvider) {
        super(0);
        this.eventRepository = eventRepository;
        this.eventProvider = eventProvider;
    }
}
