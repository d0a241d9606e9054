package events.onn.android.repository;

import events.onn.android.data.firebase.FirebaseConnection;
import events.onn.android.model.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Func1;

final class CurrentEventLoader extends Lambda implements Function0<Observable<Event>> {
    final CurrentEvent currentEvent;
    final FirebaseConnection firebaseConnection;

    public final Observable<Event> invoke() {
        // Unset ids are dropped, and each new id replaces the lookup for the previous one.
        Observable o = this.currentEvent.currentEventIdPreference.d().b((Func1)CurrentEventLoader$1.INSTANCE).c((Func1)new CurrentEventLoader$2(this));
        Intrinsics.a((Object)o, "currentEventIdPreference\u2026ent(it)\n                }");
        return o;
    }

    CurrentEventLoader(CurrentEvent currentEvent, FirebaseConnection firebaseConnection) {
        super(0);
        this.currentEvent = currentEvent;
        this.firebaseConnection = firebaseConnection;
    }
}
