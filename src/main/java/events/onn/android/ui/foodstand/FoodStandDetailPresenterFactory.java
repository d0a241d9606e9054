/*
 * Creates FoodStandDetailPresenter instances that share one injected repository, each for the
 * stand id it is given.
 */
package events.onn.android.ui.foodstand;

import events.onn.android.repository.FoodStandsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FoodStandDetailPresenterFactory {
    private final FoodStandsRepository foodStandsProvider;

    /**
     * The id is checked for null, and each call returns a new presenter.
     */
    public final FoodStandDetailPresenter create(String standId) {
        Intrinsics.checkParameterIsNotNull(standId, "standId");
        return new FoodStandDetailPresenter(standId, this.foodStandsProvider);
    }

    public final FoodStandsRepository getFoodStandsProvider() {
        return this.foodStandsProvider;
    }

    public FoodStandDetailPresenterFactory(FoodStandsRepository foodStandsProvider) {
        Intrinsics.checkParameterIsNotNull(foodStandsProvider, "foodStandsProvider");
        this.foodStandsProvider = foodStandsProvider;
    }
}
