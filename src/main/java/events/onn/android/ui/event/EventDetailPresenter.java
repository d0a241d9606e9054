/*
 * Shows the current event in an attached view, and keeps subscriptions open to the location,
 * session and food stand repositories while the presenter runs. The onStart method subscribes to
 * the current-event stream on the Android main thread. Each time an event arrives, it subscribes
 * to the three repositories and then passes the event to the view. Every Subscription goes into
 * one list that the methods share. The onStop method unsubscribes them all, so onStart and onStop
 * must alternate.
 */
package events.onn.android.ui.event;

import events.onn.android.model.Event;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.repository.LocationsRepository;
import events.onn.android.repository.SessionsProvider;
import events.onn.android.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventDetailPresenter extends MvpPresenter<EventDetailPresenter.View> {
    /**
     * Holds every open subscription from onStart until onStop clears it. The setter replaces the
     * whole list, so any subscriptions in the old list are no longer unsubscribed here.
     */
    private List<Subscription> subscriptions;
    private final CurrentEvent eventProvider;
    private final SessionsProvider allSessionsProvider;
    private final LocationsRepository locationsProvider;
    private final FoodStandsRepository foodStandsProvider;

    public final List<Subscription> getSubscriptions() {
        return this.subscriptions;
    }

    public final void setSubscriptions(List<Subscription> subscriptions) {
        Intrinsics.checkParameterIsNotNull(subscriptions, "<set-?>");
        this.subscriptions = subscriptions;
    }

    public final CurrentEvent getEventProvider() {
        return this.eventProvider;
    }

    public final SessionsProvider getAllSessionsProvider() {
        return this.allSessionsProvider;
    }

    public final LocationsRepository getLocationsProvider() {
        return this.locationsProvider;
    }

    public final FoodStandsRepository getFoodStandsProvider() {
        return this.foodStandsProvider;
    }
    

    /**
     * The three callbacks throw away what they receive. These subscriptions only keep the
     * repository streams subscribed until onStop.
     */
    private final void obtainCompleteEventInfo() {
        Subscription locationSubscription = this.locationsProvider.getObservable().subscribe((Action1) LocationsCallback.INSTANCE);
        if(locationSubscription != null) {
            this.subscriptions.add(locationSubscription);
        }

        Subscription sessionSubscription = this.allSessionsProvider.getObservable().subscribe((Action1) SessionsCallback.INSTANCE);
        if(sessionSubscription != null) {
            this.subscriptions.add(sessionSubscription);
        }

        Subscription standsSubscription = this.foodStandsProvider.getObservable().subscribe((Action1) FoodStandsCallback.INSTANCE);
        if(standsSubscription != null) {
            this.subscriptions.add(standsSubscription);
        }

    }

    @Override
    protected void onStart() {

        // Because of observeOn, the event arrives on the main thread, and the view is touched only
        // from there. The three repository subscriptions below are not moved to the main thread.
        Subscription eventSub = this.eventProvider.getObservable().observeOn(AndroidSchedulers.mainThread()).subscribe((Action1)(new Action1<Event>() {
                    @Override
                    public final void call(Event event) {
                       EventDetailPresenter.this.obtainCompleteEventInfo();
                       // getViewModel may return null when no view is attached. In that case the
                       // event is dropped, but the repository subscriptions above have still been
                       // made.
                       View viewModel = (View)EventDetailPresenter.this.getViewModel();
                       if(viewModel != null) {
                          // This Kotlin check throws if the stream emits a null event.
                          Intrinsics.checkExpressionValueIsNotNull(event, "it");
                          viewModel.show(event);
                       }

                    }
                }));

        if(eventSub != null) {
            this.subscriptions.add(eventSub);
        }

    }

    @Override
    protected void onStop() {

        // Every subscription is unsubscribed before the list is emptied, so a later onStart begins
        // with an empty list.
        Iterator iterator = this.subscriptions.iterator();

        while(iterator.hasNext()) {
            Subscription subscription = (Subscription)iterator.next();
            subscription.unsubscribe();
        }

        this.subscriptions.clear();
    }

    /**
     * Every dependency is checked for null, and the subscription list starts out empty.
     */
    public EventDetailPresenter(CurrentEvent eventProvider, SessionsProvider allSessionsProvider, LocationsRepository locationsProvider, FoodStandsRepository foodStandsProvider) {
        Intrinsics.checkParameterIsNotNull(eventProvider, "eventProvider");
        Intrinsics.checkParameterIsNotNull(allSessionsProvider, "allSessionsProvider");
        Intrinsics.checkParameterIsNotNull(locationsProvider, "locationsProvider");
        Intrinsics.checkParameterIsNotNull(foodStandsProvider, "foodStandsProvider");
        this.eventProvider = eventProvider;
        this.allSessionsProvider = allSessionsProvider;
        this.locationsProvider = locationsProvider;
        this.foodStandsProvider = foodStandsProvider;
        this.subscriptions = (List)(new ArrayList());
    }

    /**
     * The view only needs to be able to render a single Event.
     */
    public interface View {
        void show(Event event);
    }
}
