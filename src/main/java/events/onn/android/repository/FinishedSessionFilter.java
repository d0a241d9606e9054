/*
 * Mapper that keeps only sessions whose end time is already past and returns them in the reverse
 * of the input order. For example, with input [A, B, C] where A and C have ended, the result is
 * [C, A].
 */
package events.onn.android.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import events.onn.android.model.Session;
import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

final class FinishedSessionFilter<T, R> implements Func1<List<Session>, List<Session>> {
    public static final FinishedSessionFilter INSTANCE = new FinishedSessionFilter();

    @Override
    public final List<Session> call(List<Session> sessions) {
        Collection<Session> finished = new ArrayList<>();
        for (Session session : sessions) {
            // isBeforeNow compares against the clock at call time, so the same list gives a longer
            // result as time passes.
            if (session.getEnd().isBeforeNow()) {
                finished.add(session);
            }
        }
        // The result only reverses the input order, so it is newest-first only if the input is
        // ordered by end time.
        return CollectionsKt.reversed((Iterable) CollectionsKt.toList((Iterable) finished));
    }
}
