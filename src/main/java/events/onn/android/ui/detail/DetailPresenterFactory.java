/*
 * Holds the three repositories that every detail presenter shares and builds a new DetailPresenter
 * for a given session id on each create call, so the id is the only value supplied per screen.
 * DetailFragment.createPresenter calls create with the id read from its arguments. The constructor
 * takes sessions, score and favorites in that order, while DetailPresenter takes id, score,
 * sessions and favorites, and create reorders them to match.
 */
package events.onn.android.ui.detail;

import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.SessionScoreRepository;
import events.onn.android.repository.SessionsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPresenterFactory {

    private final SessionsProvider allSessionsProvider;
    private final FavoritesRepository favoritesProvider;
    private final SessionScoreRepository scoringProvider;

    public DetailPresenterFactory(SessionsProvider allSessionsProvider, SessionScoreRepository scoringProvider, FavoritesRepository favoritesProvider) {
        Intrinsics.checkParameterIsNotNull(allSessionsProvider, "allSessionsProvider");
        Intrinsics.checkParameterIsNotNull(scoringProvider, "scoringProvider");
        Intrinsics.checkParameterIsNotNull(favoritesProvider, "favoritesProvider");
        this.allSessionsProvider = allSessionsProvider;
        this.scoringProvider = scoringProvider;
        this.favoritesProvider = favoritesProvider;
    }

    /**
     * Each call returns a distinct presenter, but all presenters from one factory share the same
     * repository objects.
     */
    public final DetailPresenter create(String sessionId) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        return new DetailPresenter(sessionId, scoringProvider, allSessionsProvider, favoritesProvider);
    }

    public final SessionsProvider getAllSessionsProvider() {
        return allSessionsProvider;
    }

    public final FavoritesRepository getFavoritesProvider() {
        return favoritesProvider;
    }

    public final SessionScoreRepository getScoringProvider() {
        return scoringProvider;
    }
}
