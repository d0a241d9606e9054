/*
 * A Dagger Factory that builds a new FoodStandDetailPresenterFactory on each get() call, from the
 * repository its provider supplies.
 */
package events.onn.android.ui.foodstand;

import events.onn.android.repository.FoodStandsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodStandDetailPresenterFactoryFactory implements Factory<FoodStandDetailPresenterFactory> {
    private final Provider<FoodStandsRepository> foodStandsProvider;

    public FoodStandDetailPresenterFactoryFactory(Provider<FoodStandsRepository> foodStandsProvider) {
        // This assert runs only when the JVM has assertions enabled.
        assert foodStandsProvider != null;
        this.foodStandsProvider = foodStandsProvider;
    }

    @Override
    public FoodStandDetailPresenterFactory get() {
        // The repository is read from the provider at get() time, not when this factory is
        // constructed.
        return new FoodStandDetailPresenterFactory((FoodStandsRepository) this.foodStandsProvider.get());
    }

    public static Factory<FoodStandDetailPresenterFactory> create(Provider<FoodStandsRepository> foodStandsProvider) {
        return new FoodStandDetailPresenterFactoryFactory(foodStandsProvider);
    }
}
