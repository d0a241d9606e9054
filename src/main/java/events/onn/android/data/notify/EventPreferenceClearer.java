/*
 * Subscriber action that deletes the held preference whenever any event reaches it, without
 * looking at the event itself.
 */
package events.onn.android.data.notify;

import com.f2prateek.rx.preferences.Preference;

import events.onn.android.firebase.FirebaseEvent;
import rx.functions.Action1;

final class EventPreferenceClearer<T> implements Action1<FirebaseEvent> {
    final Preference eventPreference;

    EventPreferenceClearer(Preference eventPreference) {
        this.eventPreference = eventPreference;
    }

    @Override
    public final void call(FirebaseEvent event) {
        // Deleting removes the stored value, so the preference next emits null.
        this.eventPreference.delete();
    }
}
