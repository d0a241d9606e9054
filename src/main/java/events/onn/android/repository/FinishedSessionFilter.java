package events.onn.android.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import events.onn.android.model.Session;

/**
 * Keeps only the sessions whose end check passes and returns the result passed through two list
 * transformations.
 */
final class FinishedSessionFilter<T, R> implements f.c.d_2<List<Session>, List<Session>> {
    public static final FinishedSessionFilter INSTANCE = new FinishedSessionFilter();

    @Override
    public final List<Session> call(List<Session> sessions) {
        Collection<Session> finished = new ArrayList<>();
        // An empty input yields an empty result, and a null element would fail on getEnd.
        for (Session session : sessions) {
            if (session.getEnd().j()) {
                finished.add(session);
            }
        }
        // The filtered list goes through two library calls before it is returned, so callers get
        // that result and not the local collection.
        return d.a.f_2.c((Iterable) d.a.f_2.e((Iterable) finished));
    }
}
