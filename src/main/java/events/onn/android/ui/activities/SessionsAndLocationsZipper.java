/*
 * Stateless combiner for combineLatest that pairs the latest sessions list (first) with the latest
 * locations list (second), changing neither.
 */
package events.onn.android.ui.activities;

import events.onn.android.model.Location;
import events.onn.android.model.Session;

import java.util.List;

import kotlin.Pair;

import rx.functions.Func2;

final class SessionsAndLocationsZipper<T1, T2, R> implements Func2 {
    public static final events.onn.android.ui.activities.SessionsAndLocationsZipper INSTANCE = new
            events.onn.android.ui.activities.SessionsAndLocationsZipper<>();

    public final Pair<List<Session>, List<Location>> call(List<Session> sessions, List<Location> locations) {
        return new Pair<>(sessions, locations);
    }

    /**
     * Raw Func2 entry point that casts both arguments to lists and forwards them to the typed
     * call.
     */
    @Override
    public Object call(Object sessions, Object locations) {
        return call((List) sessions, (List) locations);
    }
}
