package events.onn.android.data.notify;

import events.onn.android.firebase.FirebaseEvent;

/**
 * Converts a database snapshot to a FirebaseEvent, which gives null when no event is stored at
 * that path.
 */
final class EventSnapshotMapper<T, R> implements f.c.d_2<com.google.firebase.database.a_2, FirebaseEvent> {
    public static final EventSnapshotMapper INSTANCE = new EventSnapshotMapper();

    @Override
    public final FirebaseEvent call(com.google.firebase.database.a_2 snapshot) {
        return snapshot.a(FirebaseEvent.class);
    }
}
