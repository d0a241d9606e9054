/*
 * Drives the event-switching screen: while started, it pushes the event list from the session
 * repository to the view, opens the request form when the view reports a request click, and on an
 * event click makes that event current and closes the activity. Every subscription made in onStart
 * is collected in one list and released in onStop, and the view is looked up again through
 * getViewModel on each callback and skipped when null.
 */
package events.onn.android.ui.changeevent;

import android.app.Activity;

import events.onn.android.model.Event;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.SessionRepository;
import events.onn.android.ui.activities.RequestActivity;
import events.onn.android.ui.mvp.MvpPresenter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChangeEventFragmentPresenter extends MvpPresenter<ChangeEventFragmentPresenter.ChangeEventView>
{
    private final SessionRepository allEventsProvider;
    private final CurrentEvent eventProvider;
    /**
     * Holds the live subscriptions from the latest onStart; onStop unsubscribes and empties it, so
     * onStart must be followed by onStop before starting again, otherwise earlier subscriptions
     * stay live next to the new ones.
     */
    private final List<Subscription> subscriptions = new ArrayList<Subscription>();

    public ChangeEventFragmentPresenter(SessionRepository allEventsProvider, CurrentEvent eventProvider)
    {
        this.allEventsProvider = allEventsProvider;
        this.eventProvider = eventProvider;
    }

    public final SessionRepository getAllEventsProvider()
    {
        return allEventsProvider;
    }

    public final List<Subscription> getSubscriptions()
    {
        return subscriptions;
    }

    @Override
    protected void onStart()
    {
        // Observed on the main thread so show is called there whatever thread the repository emits
        // on; the click streams below are not re-scheduled.
        Subscription allEventsSubscription = allEventsProvider.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Event>>()
                {
                    @Override
                    public final void call(List<Event> events) {
                        // Looked up at emission time, not captured, so a view that is gone by then
                        // (null) simply drops the list.
                        ChangeEventView view = ChangeEventFragmentPresenter.this.getViewModel();
                        if (view != null) {
                            view.show(events);
                        }
                    }
                });
        // Only non-null subscriptions are stored, so onStop can unsubscribe each entry without a
        // null check.
        if (allEventsSubscription != null) {
            subscriptions.add(allEventsSubscription);
        }
        // With no view at start, neither click stream is subscribed and only the list subscription
        // exists until the next onStart.
        ChangeEventView viewModel = ChangeEventFragmentPresenter.this.getViewModel();
        if (viewModel != null) {
            Observable<Boolean> requestEventClickedObservable = viewModel.getRequestEventClickedObservable();
            if (requestEventClickedObservable != null) {
                // The Boolean value is ignored; any emission opens the request form through
                // RequestActivity's intent, provided the view still has an activity.
                Subscription requestFormClickSubscription = requestEventClickedObservable.subscribe(new Action1<Boolean>()
                {
                    @Override
                    public final void call(Boolean it)
                    {
                        ChangeEventView eventsView = ChangeEventFragmentPresenter.this.getViewModel();
                        if (eventsView != null) {
                            Activity activity = eventsView.getActivity();
                            if (activity != null) {
                                activity.startActivity(RequestActivity.Companion.createIntent(activity));
                            }
                        }

                    }
                });
                if (requestFormClickSubscription != null) {
                    subscriptions.add(requestFormClickSubscription);
                }
            }
        }

        ChangeEventView eventsViewModel = ChangeEventFragmentPresenter.this.getViewModel();
        if (eventsViewModel != null) {
            Observable<Event> eventClickedObservable = eventsViewModel.getEventClickedObservable();
            if (eventClickedObservable != null) {
                Subscription eventClickSubscription = eventClickedObservable.subscribe(new Action1<Event>()
                {
                    @Override
                    public final void call(Event it)
                    {
                        // The current event is changed before the view and activity are checked,
                        // so the choice is recorded even when there is nothing left to finish.
                        eventProvider.changeEvent(it.getId());
                        ChangeEventView eventsView = ChangeEventFragmentPresenter.this.getViewModel();
                        if (eventsView != null) {
                            Activity activity = eventsView.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    }
                });
                if (eventClickSubscription != null) {
                    subscriptions.add(eventClickSubscription);
                }
            }
        }

    }

    @Override
    protected void onStop()
    {
        // Unsubscribes every stored subscription, then clears the list so the next onStart starts
        // from empty and nothing is unsubscribed twice.
        Iterator<Subscription> iterator = subscriptions.iterator();

        while (iterator.hasNext()) {
            Subscription subscriber = iterator.next();
            subscriber.unsubscribe();
        }

        subscriptions.clear();
    }

    /**
     * Contract the fragment fulfils: it renders the list, exposes the two click streams onStart
     * subscribes to, and gives the activity used to navigate or finish.
     */
    public interface ChangeEventView
    {
        void show(List<Event> events);

        Observable<Boolean> getRequestEventClickedObservable();

        Observable<Event> getEventClickedObservable();

        Activity getActivity();
    }
}
