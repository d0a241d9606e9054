/*
 * A shared, stateless callback that accepts each list of sessions and discards it.
 */
package events.onn.android.ui.event;

import events.onn.android.model.Session;

import rx.functions.Action1;

import java.util.List;

final class SessionsCallback implements Action1 {
    public static final SessionsCallback INSTANCE = new SessionsCallback();

    @Override
    public void call(Object o) {
        // Casts the raw value to a List, so a value that is not a list throws ClassCastException.
        call((List) o);
    }

    public final void call(List<Session> sessions) {
        // Received sessions are ignored.
    }
}
