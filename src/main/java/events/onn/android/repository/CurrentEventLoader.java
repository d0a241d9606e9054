/*
 * Builds the stream of the current event. It observes the stored event id, skips null values and,
 * for each id, logs it and switches to the repository's stream for that event. Because switchMap
 * unsubscribes from the previous event's stream when the id changes, only the latest event is
 * delivered. CurrentEvent creates the loader and runs it as a Function0.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

final class CurrentEventLoader extends Lambda<Observable<Event>> implements Function0<Observable<Event>> {
    final CurrentEvent currentEvent;
    final EventRepository firebaseConnection;

    public final Observable<Event> invoke() {
        // asObservable emits the stored value on subscribe and again after each change. An unset
        // key reads as null and is dropped by the filter. For example, ids null, "a", "b" lead to
        // lookups of "a" and then "b", and the lookup of "a" is dropped.
        Observable o = this.currentEvent.currentEventIdPreference.asObservable().filter(NonNullIdFilter.INSTANCE).switchMap(new EventLookup(this));
        Intrinsics.checkExpressionValueIsNotNull(o, "currentEventIdPreference\u2026ent(it)\n                }");
        return o;
    }

    CurrentEventLoader(CurrentEvent currentEvent, EventRepository firebaseConnection) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.currentEvent = currentEvent;
        this.firebaseConnection = firebaseConnection;
    }

    /**
     * Skips unset event ids.
     */
    static final class NonNullIdFilter implements Func1<String, Boolean> {
        public static final NonNullIdFilter INSTANCE = new NonNullIdFilter();

        public final Boolean call(String it) {
            return it != null;
        }

        NonNullIdFilter() {
        }
    }

    static final class EventLookup implements Func1<String, Observable<Event>> {
        final CurrentEventLoader loader;

        EventLookup(CurrentEventLoader loader) {
            this.loader = loader;
        }

        public final Observable<Event> call(String it) {
            // Logged at debug level through Timber before each lookup.
            Timber.d("eventId=" + it, new Object[0]);
            EventRepository connection = this.loader.firebaseConnection;
            // The id cannot be null here because NonNullIdFilter has already filtered nulls out.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");

            return connection.getEvent(it);
        }
    }
}
