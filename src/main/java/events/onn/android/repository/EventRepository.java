/*
 * Offers two streams derived from the current event: the event group it belongs to, and the sorted
 * list of that group's events. EventGroupLoader builds the first and EventsLoader the second, each
 * wrapped through RefCountedSource with its own BehaviorSubject. Both loaders reach the Firebase
 * connection through the package-visible field.
 */
package events.onn.android.repository;

import events.onn.android.model.EventGroup;
import events.onn.android.model.Event;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public final class EventRepository {

    private final Observable<EventGroup> observable;
    public final Observable<EventGroup> getObservable() {
        return this.observable;
    }

    private final Observable<List<Event>> events;
    public final Observable<List<Event>> getEvents() {
        return this.events;
    }

    /**
     * Fully qualified because this class shares the simple name EventRepository with the firebase
     * type it uses.
     */
    final events.onn.android.firebase.EventRepository firebaseConnection;

    public EventRepository(events.onn.android.firebase.EventRepository firebaseConnection, CurrentEvent eventProvider) {
        Intrinsics.checkParameterIsNotNull(firebaseConnection, "firebaseConnection");
        Intrinsics.checkParameterIsNotNull(eventProvider, "eventProvider");
        // Assigned first; the loaders read it later, through this instance, when their chains run.
        this.firebaseConnection = firebaseConnection;
        BehaviorSubject behaviorSubject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject, "BehaviorSubject.create<EventGroup?>()");
        Subject groupSource = behaviorSubject;
        // The loader is passed to RefCountedSource as a Function0 instead of being invoked here.
        this.observable = new RefCountedSource<EventGroup, EventGroup>(groupSource).wrap((Function0)new EventGroupLoader(this, eventProvider));
        BehaviorSubject behaviorSubject2 = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject2, "BehaviorSubject.create<List<Event>>()");
        // A separate subject keeps the event-list stream independent of the group stream.
        Subject eventsSource = behaviorSubject2;
        this.events = new RefCountedSource<List<Event>, List<Event>>(eventsSource).wrap((Function0)new EventsLoader(this, eventProvider));
    }
}
