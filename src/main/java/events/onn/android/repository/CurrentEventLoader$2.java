package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Event;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

final class CurrentEventLoader$2 implements Func1<String, Observable<Event>> {
    final CurrentEventLoader loader;

    CurrentEventLoader$2(CurrentEventLoader loader) {
        this.loader = loader;
    }

    public final Observable<Event> call(String it) {
        // Logs each id before it is fetched.
        Timber.d("evenId=" + it, new Object[0]);
        EventRepository connection = this.loader.firebaseConnection;
        // The id cannot be null here because CurrentEventLoader$1 has already filtered nulls out.
        Intrinsics.checkExpressionValueIsNotNull((Object)it, "it");

        return connection.getEvent(it);
    }
}
