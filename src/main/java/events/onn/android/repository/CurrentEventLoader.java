package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

final class CurrentEventLoader extends Lambda<Observable<Event>> implements Function0<Observable<Event>> {
    final CurrentEvent currentEvent;
    final EventRepository firebaseConnection;

    public final Observable<Event> invoke() {
        // Unset ids are dropped, and each new id replaces the lookup for the previous one.
        Observable o = this.currentEvent.currentEventIdPreference.asObservable().filter((Func1)CurrentEventLoader$1.INSTANCE).switchMap((Func1)new CurrentEventLoader$2(this));
        Intrinsics.checkExpressionValueIsNotNull((Object)o, "currentEventIdPreference\u2026ent(it)\n                }");
        return o;
    }

    CurrentEventLoader(CurrentEvent currentEvent, EventRepository firebaseConnection) {
        super(0);
        this.currentEvent = currentEvent;
        this.firebaseConnection = firebaseConnection;
    }
}
