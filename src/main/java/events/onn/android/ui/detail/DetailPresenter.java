/*
 * Drives the detail screen for one session id. While started, it watches the full session list for
 * the entry with that id, then follows the favorite, score and vote streams for it, and pushes
 * each value to the attached DetailView on the main thread. Every Subscription goes into one
 * shared list that onStop unsubscribes and clears. currentVote mirrors the last vote emitted, and
 * plusClicked and minClicked use it to shift the shown score at once before writing the new vote.
 * If the session drops out of the list, the host activity is finished.
 */
package events.onn.android.ui.detail;

import android.app.Activity;
import android.content.Context;

import events.onn.android.model.Session;
import events.onn.android.model.Trend;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.SessionScoreRepository;
import events.onn.android.repository.SessionsProvider;
import events.onn.android.ui.activities.LocationsActivity;
import events.onn.android.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DetailPresenter extends MvpPresenter<DetailPresenter.DetailView> {

    /**
     * Set to NEUTRAL in the constructor, replaced only by the vote stream or the setter, and read
     * by the click handlers to work out score deltas.
     */
    private Trend currentVote;
    private final SessionsProvider allSessionsProvider;
    private final FavoritesRepository favoritesProvider;
    private final String sessionId;
    private final SessionScoreRepository scoringProvider;
    /**
     * Guards the favorite, score and vote subscriptions so a repeat session emission does not add
     * them a second time; onStop resets it.
     */
    private boolean setOnce;
    /**
     * Null until the first matching emission after start; later matches overwrite it.
     */
    private Session session;
    /**
     * Holds every live subscription from onStart and continueSubscriptions; onStop cancels only
     * what this list holds at that moment.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    /**
     * getActivity serves to finish the screen when the session vanishes and to launch the
     * locations screen.
     */
    public interface DetailView {
        void setLiked(boolean liked);

        void setScore(int score);

        void show(Session session);

        void setVote(Trend trend);

        void adjustScore(int adjust);

        Activity getActivity();
    }

    public DetailPresenter(String sessionId, SessionScoreRepository scoringProvider, SessionsProvider allSessionsProvider, FavoritesRepository favoritesProvider) {
        Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
        Intrinsics.checkParameterIsNotNull(scoringProvider, "scoringProvider");
        Intrinsics.checkParameterIsNotNull(allSessionsProvider, "allSessionsProvider");
        Intrinsics.checkParameterIsNotNull(favoritesProvider, "favoritesProvider");
        this.sessionId = sessionId;
        this.scoringProvider = scoringProvider;
        this.allSessionsProvider = allSessionsProvider;
        this.favoritesProvider = favoritesProvider;
        currentVote = Trend.NEUTRAL;
    }

    public final SessionScoreRepository getScoringProvider() {
        return scoringProvider;
    }

    public final SessionsProvider getAllSessionsProvider() {
        return allSessionsProvider;
    }

    public final FavoritesRepository getFavoritesProvider() {
        return favoritesProvider;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final Session getSession() {
        return session;
    }

    public final void setSession(Session session) {
        this.session = session;
    }

    public final List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Replacing the list drops the old entries from onStop's reach, so those subscriptions stay
     * active.
     */
    public final void setSubscriptions(List<Subscription> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        subscriptions = list;
    }

    public final boolean getSetOnce() {
        return setOnce;
    }

    public final void setSetOnce(boolean setOnce) {
        this.setOnce = setOnce;
    }

    public final Trend getCurrentVote() {
        return currentVote;
    }

    public final void setCurrentVote(Trend currentVote) {
        Intrinsics.checkParameterIsNotNull(currentVote, "<set-?>");
        this.currentVote = currentVote;
    }

    @Override
    protected void onStart() {
        List<Subscription> list = subscriptions;
        // Maps each emitted list to its first session whose id equals sessionId, or to null. For
        // example, sessions with ids "1" and "2" and a sessionId of "2" map to the second session.
        Subscription sessionSubscription = allSessionsProvider.getObservable().observeOn(AndroidSchedulers.mainThread()).map(new Func1<List<Session>, Session>() {
            @Override
            public final Session call(List<Session> list) {
                Collection<Session> matching = new ArrayList<>();
                Iterator<Session> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Session next = iterator.next();
                    // areEqual also handles a null id without throwing.
                    if (Intrinsics.areEqual(next.getId(), sessionId)) {
                        matching.add(next);
                    }
                }
                // firstOrNull yields null for an empty match list, which the subscriber reads as
                // the session being gone.
                return (Session) kotlin.collections.CollectionsKt.firstOrNull((List) matching);
            }
        }).subscribe(new Action1<Session>() {
            // Shows the session with this id, or closes the screen when it no longer exists.
            @Override
            public final void call(Session foundSession) {
                if (foundSession != null) {
                    // The field is stored before the streams start and before the view is shown,
                    // so click handlers fed from getSession see the latest copy.
                    session = foundSession;
                    continueSubscriptions(foundSession);
                    DetailView it = getViewModel();
                    if (!(it == null)) {
                        it.show(foundSession);
                        return;
                    }
                    return;
                }
                // No match means the session has left the list, so the host activity is finished
                // if a view and activity exist.
                DetailView it = getViewModel();
                if (it != null) {
                    Activity activity = it.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(sessionSubscription, "allSessionsProvider.obse…                        }");
        // Added to the shared list so onStop can unsubscribe it.
        list.add(sessionSubscription);
    }

    /**
     * Runs on every matching emission, but only the first one after each start subscribes to the
     * per-session streams.
     */
    private final void continueSubscriptions(final Session session) {
        if (!setOnce) {
            setOnce = true;
            List<Subscription> list = subscriptions;
            // The favorite stream is keyed by the id alone, whereas the score and vote streams
            // take the whole session object from the first match.
            Subscription favoriteSubscription = favoritesProvider.isFavorite(sessionId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public final void call(Boolean bool) {
                    DetailView detailViewModel = getViewModel();
                    if (!(detailViewModel == null)) {
                        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
                        detailViewModel.setLiked(bool);
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(favoriteSubscription, "favoritesProvider.isFavo…viewModel?.setLiked(it) }");
            list.add(favoriteSubscription);
            // Reassigning list points it at the same shared list again, so all three subscriptions
            // land in one place.
            list = subscriptions;
            // Score updates are debounced by one second before reaching the main thread.
            Subscription scoreSubscription = scoringProvider.getSessionScoreObservable(session).debounce(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                @Override
                public final void call(Integer scoreSession) {
                    DetailView detailViewModel = getViewModel();
                    if (!(detailViewModel == null)) {
                        Intrinsics.checkExpressionValueIsNotNull(scoreSession, "it");
                        detailViewModel.setScore(scoreSession);
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(scoreSubscription, "scoringProvider.getSessi…                        }");
            list.add(scoreSubscription);
            list = subscriptions;
            Subscription voteSubscription = scoringProvider.getSessionVoteObservable(session).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Trend>() {
                @Override
                public final void call(Trend vote) {
                    Intrinsics.checkExpressionValueIsNotNull(vote, "it");
                    // currentVote updates even with no view attached, so later clicks compute
                    // their delta from the newest vote.
                    currentVote = vote;
                    DetailView viewModel = getViewModel();
                    if (viewModel != null) {
                        viewModel.setVote(vote);
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(voteSubscription, "scoringProvider.getSessi…                        }");
            list.add(voteSubscription);
        }
    }

    /**
     * Everything is unsubscribed, the list emptied and the guard reset, so onStart starts clean and
     * subscribes the per-session streams again.
     */
    @Override
    protected void onStop() {
        for (Subscription it : subscriptions) {
            it.unsubscribe();
        }
        subscriptions.clear();
        setOnce = false;
    }

    public final void likedChanged(Session session, boolean liked) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        // Only writes the change; the view's liked state is refreshed through the favorite stream.
        favoritesProvider.updateFavorite(session, liked);
    }

    /**
     * Treating MINUS, NEUTRAL and PLUS as -1, 0 and +1, the view's score moves by new minus old.
     * PLUS to NEUTRAL gives -1, MINUS to PLUS gives +2, and NEUTRAL to PLUS gives +1. currentVote
     * is left as it is here and changes only when the vote stream emits.
     */
    public final void plusClicked(Session session) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        if (Intrinsics.areEqual(currentVote, Trend.PLUS)) {
            DetailView viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.adjustScore(-1);
            }
            // A second plus on an existing plus clears the vote instead of voting again.
            scoringProvider.updateSessionVote(session, Trend.NEUTRAL);
            return;
        }
        DetailView current = getViewModel();
        if (current != null) {
            current.adjustScore(Intrinsics.areEqual(currentVote, Trend.MINUS) ? 2 : 1);
        }
        scoringProvider.updateSessionVote(session, Trend.PLUS);
    }

    /**
     * Mirrors plusClicked. MINUS to NEUTRAL gives +1, PLUS to MINUS gives -2, and NEUTRAL to MINUS
     * gives -1.
     */
    public final void minClicked(Session session) {
        Intrinsics.checkParameterIsNotNull(session, "session");
        if (Intrinsics.areEqual(currentVote, Trend.MINUS)) {
            DetailView viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.adjustScore(1);
            }
            scoringProvider.updateSessionVote(session, Trend.NEUTRAL);
            return;
        }
        DetailView current = getViewModel();
        if (current != null) {
            current.adjustScore(Intrinsics.areEqual(currentVote, Trend.PLUS) ? -2 : -1);
        }
        scoringProvider.updateSessionVote(session, Trend.MINUS);
    }

    /**
     * Opens the locations screen for the given location from the view's activity; nothing happens
     * when no view or activity is attached.
     */
    public final void locationClicked(String location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        DetailView detailViewModel = getViewModel();
        if (!(detailViewModel == null)) {
            Activity navigationActivity = detailViewModel.getActivity();
            if (!(navigationActivity == null)) {
                navigationActivity.startActivity(LocationsActivity.Companion.createIntent((Context) navigationActivity, location));
            }
        }
    }
}
