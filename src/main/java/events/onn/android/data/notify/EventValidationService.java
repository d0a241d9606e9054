package events.onn.android.data.notify;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.firebase.database.FirebaseDatabase;
import com.kelvinapps.rxfirebase.RxFirebaseDatabase;

import events.onn.android.di.PreferencesModule;
import events.onn.android.firebase.EventRepository;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Watches the stored current event ID and clears it when that event no longer exists in the
 * database.
 */
public final class EventValidationService {

    private final FirebaseDatabase firebaseDatabase;

    public EventValidationService(FirebaseDatabase firebaseDatabase, RxSharedPreferences eventPreferences) {
        Intrinsics.checkParameterIsNotNull(firebaseDatabase, "firebaseDatabase");
        Intrinsics.checkParameterIsNotNull(eventPreferences, "eventPreferences");
        this.firebaseDatabase = firebaseDatabase;

        // The whole pipeline is set up in the constructor, so it starts watching as soon as the
        // service is built, and it never keeps its subscription.
        final Preference eventPreference = eventPreferences.getString(PreferencesModule.KEY_CURRENT_EVENT_ID);
        eventPreference.asObservable()
                // Filter out null values
                .filter((Func1) NonNullEventIdFilter.INSTANCE)
                // Look up the event in the database
                .switchMap(new Func1<String, Observable>() {
                    @Override
                    public final Observable call(String eventId) {
                        // The lookup path is the events root plus a slash and the ID, so a stored
                        // ID "abc" reads EVENTS() + "/abc".
                        return RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(EventRepository.Companion.EVENTS() + '/' + eventId));
                    }
                })
                // Map to event object
                .map((Func1) EventSnapshotMapper.INSTANCE)
                // Filter passes if event was removed
                .filter((Func1) MissingEventFilter.INSTANCE)
                // Clear the stored event ID
                .subscribe((Action1) new EventPreferenceClearer(eventPreference));
    }
}
