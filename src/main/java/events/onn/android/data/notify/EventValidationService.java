package events.onn.android.data.notify;

import events.onn.android.firebase.EventRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the stored current event ID and clears it when that event no longer exists in the
 * database.
 */
public final class EventValidationService {

    private final com.google.firebase.database.f_2 firebaseDatabase;

    public EventValidationService(com.google.firebase.database.f_2 firebaseDatabase, com.c.a.a.d_2 eventPreferences) {
        Intrinsics.checkParameterIsNotNull(firebaseDatabase, "firebaseDatabase");
        Intrinsics.checkParameterIsNotNull(eventPreferences, "eventPreferences");
        this.firebaseDatabase = firebaseDatabase;

        // The whole pipeline is set up in the constructor, so it starts watching as soon as the
        // service is built, and it never keeps its subscription.
        final com.c.a.a.c_2 eventPreference = eventPreferences.b("KEY_CURRENT_EVENT_ID");
        eventPreference.d()
                // Filter out null values
                .b((f.c.d_2) NonNullEventIdFilter.INSTANCE)
                // Look up the event in the database
                .c(new f.c.d_2<String, f.e_2>() {
                    @Override
                    public final f.e_2 call(String eventId) {
                        // The lookup path is the events root plus a slash and the ID, so a stored
                        // ID "abc" reads EVENTS() + "/abc".
                        return com.e.a.b_2.a(firebaseDatabase.a(EventRepository.Companion.EVENTS() + '/' + eventId));
                    }
                })
                // Map to event object
                .d((f.c.d_2) EventSnapshotMapper.INSTANCE)
                // Filter passes if event was removed
                .b((f.c.d_2) MissingEventFilter.INSTANCE)
                // Clear the stored event ID
                .a((f.c.b_2) new EventPreferenceClearer(eventPreference));
    }
}
