/*
 * Thin pass-through over EventRepository for a session's score and vote. Each method first checks
 * its arguments with Kotlin's null checks, which throw on null, then delegates without caching or
 * transforming anything.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Session;
import events.onn.android.model.Trend;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class SessionScoreRepository {

    private final EventRepository firebaseConnection;

    public SessionScoreRepository(EventRepository firebaseConnection) {
        Intrinsics.checkParameterIsNotNull(firebaseConnection, "firebaseConnection");
        this.firebaseConnection = firebaseConnection;
    }

    public final EventRepository getFirebaseConnection() {
        return firebaseConnection;
    }

    /**
     * Returns the repository's observable as is, so its threading and completion behaviour are
     * those of getSessionScore.
     */
    public final Observable<Integer> getSessionScoreObservable(Session session) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        return firebaseConnection.getSessionScore(session);
    }

    public final Observable<Trend> getSessionVoteObservable(Session session) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        return firebaseConnection.getSessionVote(session);
    }

    /**
     * This is a write with no result returned here, so callers learn of the change only through
     * the vote observable.
     */
    public final void updateSessionVote(Session session, Trend vote) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        Intrinsics.checkParameterIsNotNull(vote, "vote");
        firebaseConnection.updateSessionVote(session, vote);
    }
}
