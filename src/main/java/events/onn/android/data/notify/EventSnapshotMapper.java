/*
 * Shared, stateless mapper that turns a database snapshot into a FirebaseEvent through getValue; a
 * snapshot holding no data yields null.
 */
package events.onn.android.data.notify;

import com.google.firebase.database.DataSnapshot;

import events.onn.android.firebase.FirebaseEvent;
import rx.functions.Func1;

final class EventSnapshotMapper<T, R> implements Func1<DataSnapshot, FirebaseEvent> {
    public static final EventSnapshotMapper INSTANCE = new EventSnapshotMapper();

    @Override
    public final FirebaseEvent call(DataSnapshot snapshot) {
        return snapshot.getValue(FirebaseEvent.class);
    }
}
