/*
 * Shared predicate that passes only null events, meaning the looked-up event no longer exists.
 */
package events.onn.android.data.notify;

import events.onn.android.firebase.FirebaseEvent;
import rx.functions.Func1;

final class MissingEventFilter<T, R> implements Func1<FirebaseEvent, Boolean> {
    public static final MissingEventFilter INSTANCE = new MissingEventFilter();

    @Override
    public final Boolean call(FirebaseEvent event) {
        return (event == null) ? Boolean.TRUE : Boolean.FALSE;
    }
}
