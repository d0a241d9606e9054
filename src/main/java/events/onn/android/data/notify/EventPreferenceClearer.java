package events.onn.android.data.notify;

import events.onn.android.firebase.FirebaseEvent;

/**
 * Clears the stored current event ID. The event it receives is ignored and is always null at this
 * point.
 */
final class EventPreferenceClearer<T> implements f.c.b_2<FirebaseEvent> {
    final com.c.a.a.c_2 $eventPreference;

    EventPreferenceClearer(com.c.a.a.c_2 eventPreference) {
        this.$eventPreference = eventPreference;
    }

    @Override
    public final void call(FirebaseEvent event) {
        this.$eventPreference.c();
    }
}
