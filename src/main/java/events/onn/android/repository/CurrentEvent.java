/*
 * Keeps the chosen event id in a string preference and exposes one stream of the matching Event.
 * changeEvent writes the preference. CurrentEventLoader watches the preference, drops unset values
 * and switches to the Firebase stream for each new id. That loader is wrapped through
 * RefCountedSource together with a BehaviorSubject.
 */
package events.onn.android.repository;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import events.onn.android.di.PreferencesModule;
import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * Streams the current event from Firebase, following the event id stored in the event preferences.
 */
public final class CurrentEvent {

    private final Observable<Event> observable;
    public final Observable<Event> getObservable() {
        return this.observable;
    }

    /**
     * Package-visible so that CurrentEventLoader observes the same preference that changeEvent
     * writes.
     */
    final Preference<String> currentEventIdPreference;

    public final boolean isAnEventIdSet() {
        // Reports whether KEY_CURRENT_EVENT_ID exists in the event preference file.
        return currentEventIdPreference.isSet();
    }

    public final void changeEvent(String eventId) {
        Intrinsics.checkParameterIsNotNull(eventId, "eventId");
        // Writing the preference makes its observable emit the new id, which moves the event
        // stream to that event.
        currentEventIdPreference.set(eventId);
    }

    public CurrentEvent(EventRepository firebaseConnection, RxSharedPreferences eventPreferences) {
        Intrinsics.checkParameterIsNotNull(firebaseConnection, "firebaseConnection");
        Intrinsics.checkParameterIsNotNull(eventPreferences, "eventPreferences");

        Preference<String> preference = eventPreferences.getString(PreferencesModule.KEY_CURRENT_EVENT_ID);
        this.currentEventIdPreference = preference;
        BehaviorSubject behaviorSubject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject, "BehaviorSubject.create<Event>()");
        Subject source = behaviorSubject;
        // The loader receives this instance, so currentEventIdPreference must already be assigned
        // before this line.
        this.observable = new RefCountedSource<Event, Event>(source).wrap((Function0)new CurrentEventLoader(this, firebaseConnection));
    }
}
