package events.onn.android.repository;

import events.onn.android.model.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rx.functions.Func1;

/**
 * Keeps the sessions whose begin satisfies i() and comes before the result of b(1); the result is
 * reordered by e and then copied by c.
 */
final class TodayFilter implements Func1<List<Session>, List<Session>> {
    public static final TodayFilter INSTANCE;

    @Override
    public List<Session> call(List<Session> sessions) {
        // Rebuilt on every call, so the source list is never changed.
        Collection<Session> collection = new ArrayList<>();
        for (Session session : sessions) {
            if (session.getBegin().i() && session.getBegin().a((org.a.a.w) org.a.a.b_2.a().b(1))) {
                collection.add(session);
            }
        }
        return CollectionsKt.c((Iterable) CollectionsKt.e((Iterable) collection));
    }

    static {
        TodayFilter todayFilter = new TodayFilter();
        INSTANCE = todayFilter;
    }
}
