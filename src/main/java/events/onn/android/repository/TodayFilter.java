package events.onn.android.repository;

import events.onn.android.model.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;

import rx.functions.Func1;

/**
 * Keeps the sessions that begin after now and before one hour from now; the result is copied by
 * toList and then reordered by reversed.
 */
final class TodayFilter implements Func1<List<Session>, List<Session>> {
    public static final TodayFilter INSTANCE;

    @Override
    public List<Session> call(List<Session> sessions) {
        // Rebuilt on every call, so the source list is never changed.
        Collection<Session> collection = new ArrayList<>();
        for (Session session : sessions) {
            if (session.getBegin().isAfterNow() && session.getBegin().isBefore((ReadableInstant) DateTime.now().plusHours(1))) {
                collection.add(session);
            }
        }
        return CollectionsKt.reversed((Iterable) CollectionsKt.toList((Iterable) collection));
    }

    static {
        TodayFilter todayFilter = new TodayFilter();
        INSTANCE = todayFilter;
    }
}
