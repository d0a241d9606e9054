/*
 * Finds one food stand by id in the repository's stream and shows it in the attached view. In
 * onStart, each list that is emitted is moved to the main thread and filtered down to the first
 * stand whose id matches. The view then shows that stand, or the hosting activity is finished when
 * no stand matches. The one Subscription goes into a list that onStop unsubscribes and clears, so
 * onStart and onStop must alternate.
 */
package events.onn.android.ui.foodstand;

import android.app.Activity;

import events.onn.android.model.FoodStand;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.ui.mvp.MvpPresenter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FoodStandDetailPresenter extends MvpPresenter<FoodStandDetailPresenter.View> {
    private List<Subscription> subscriptions;
    private final String standId;
    private final FoodStandsRepository foodStandsProvider;

    public final List<Subscription> getSubscriptions() {
        return this.subscriptions;
    }

    public final void setSubscriptions(List<Subscription> subscriptions) {
        Intrinsics.checkParameterIsNotNull(subscriptions, "<set-?>");
        this.subscriptions = subscriptions;
    }

    public final String getStandId() {
        return this.standId;
    }

    public final FoodStandsRepository getFoodStandsProvider() {
        return this.foodStandsProvider;
    }

    @Override
    protected void onStart() {
        // The map step runs after observeOn, so both the search and the view update happen on the
        // main thread.
        Subscription standSub = this.foodStandsProvider.getObservable().observeOn(AndroidSchedulers.mainThread()).map((Func1)(new Func1<List<FoodStand>, FoodStand>() {
            @Override
            public final FoodStand call(List<FoodStand> stands) {
                // Collects each stand whose id equals standId, then takes the first one or null.
                // For example, with stands of ids "a", "b", "b" and standId "b", the first "b"
                // stand is returned. With standId "c", null is returned.
                final Iterable foodStands = (Iterable)stands;
                Collection destination = (Collection)(new ArrayList());
                Iterator iterator = foodStands.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    FoodStand it = (FoodStand)element;
                    // Intrinsics.areEqual compares by equals and treats two nulls as equal. A
                    // stand with a null id never matches, because standId is never null.
                    if(Intrinsics.areEqual((Object)it.getId(), (Object)FoodStandDetailPresenter.this.getStandId())) {
                        destination.add(element);
                    }
                }

                return (FoodStand) CollectionsKt.firstOrNull((List)((List)destination));
            }
        })).subscribe((Action1)(new Action1<FoodStand>() {
            @Override
            public final void call(FoodStand foodStand) {
                // A null here means no stand in the latest list has this id. In that case the
                // screen is closed instead of showing anything.
                if(foodStand != null) {
                    View viewModel = (View)FoodStandDetailPresenter.this.getViewModel();
                    if(viewModel != null) {
                        viewModel.show(foodStand);
                    }
                } else {
                    FoodStandDetailPresenter.View viewModel = (View) FoodStandDetailPresenter.this.getViewModel();
                    if(viewModel != null) {
                        // The view may return a null activity. If it does, nothing is finished.
                        Activity activity = viewModel.getActivity();
                        if(activity != null) {
                            activity.finish();
                        }
                    }
                }

            }
        }));
        this.subscriptions.add(standSub);
    }

    @Override
    protected void onStop() {
        // Unsubscribes every subscription and then empties the list, so a later onStart starts
        // fresh.
        Iterator iterator = this.subscriptions.iterator();

        while(iterator.hasNext()) {
            Subscription subscription = (Subscription)iterator.next();
            subscription.unsubscribe();
        }

        this.subscriptions.clear();
    }

    /**
     * Both arguments are checked for null. Since standId is fixed here, each presenter serves
     * exactly one stand.
     */
    public FoodStandDetailPresenter(String standId, FoodStandsRepository foodStandsProvider) {
        Intrinsics.checkParameterIsNotNull(standId, "standId");
        Intrinsics.checkParameterIsNotNull(foodStandsProvider, "foodStandsProvider");
        this.standId = standId;
        this.foodStandsProvider = foodStandsProvider;
        this.subscriptions = (List)(new ArrayList());
    }

    /**
     * The view must supply its Activity so that the presenter can close the screen when the stand
     * is missing.
     */
    public interface View {

        Activity getActivity();

        void show(FoodStand foodStand);
    }
}
