/*
 * Builds an OverviewFragmentPresenterFactory on each get() by asking each of its six providers for
 * an instance and passing them to the constructor in order. Whether those instances are shared
 * between calls depends on the providers, not on this class. The object built here keeps them for
 * as long as it lives and uses them whenever it creates a presenter for a filter.
 */
package events.onn.android.ui.overview;

import dagger.internal.Factory;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.EventRepository;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.ui.list.item.FoodStandListProvider;
import events.onn.android.ui.list.item.OverviewItemsProvider;
import javax.inject.Provider;

/**
 * Builds a new OverviewFragmentPresenterFactory from the providers on every get().
 */
public final class OverviewFragmentPresenterFactory_Factory implements Factory<OverviewFragmentPresenterFactory> {
    /**
     * Each field holds a provider, not a value, so nothing is fetched until get().
     */
    private final Provider<OverviewItemsProvider> listItemContainersProvider;
    private final Provider<CurrentEvent> eventProvider;
    private final Provider<EventRepository> eventGroupProvider;
    private final Provider<FoodStandListProvider> foodStandListItemProvider;
    private final Provider<ThemeManager> locationColorServiceProvider;
    private final Provider<FavoritesRepository> favoritesProvider;

    /**
     * Each assert checks its provider only when JVM assertions are enabled; the fields are then
     * assigned in the same order as the parameters.
     */
    public OverviewFragmentPresenterFactory_Factory(Provider<OverviewItemsProvider> listItemContainersProvider, Provider<CurrentEvent> eventProvider, Provider<EventRepository> eventGroupProvider, Provider<FoodStandListProvider> foodStandListItemProvider, Provider<ThemeManager> locationColorServiceProvider, Provider<FavoritesRepository> favoritesProvider) {
        assert listItemContainersProvider != null;
        this.listItemContainersProvider = listItemContainersProvider;
        assert eventProvider != null;
        this.eventProvider = eventProvider;
        assert eventGroupProvider != null;
        this.eventGroupProvider = eventGroupProvider;
        assert foodStandListItemProvider != null;
        this.foodStandListItemProvider = foodStandListItemProvider;
        assert locationColorServiceProvider != null;
        this.locationColorServiceProvider = locationColorServiceProvider;
        assert favoritesProvider != null;
        this.favoritesProvider = favoritesProvider;
    }

    @Override
    public OverviewFragmentPresenterFactory get() {
        // Arguments follow the constructor of OverviewFragmentPresenterFactory: items provider,
        // current event, event repository, food stands, theme manager, favourites. Each call
        // produces a new factory object holding the instances fetched at that moment.
        return new OverviewFragmentPresenterFactory(this.listItemContainersProvider.get(), this.eventProvider.get(), this.eventGroupProvider.get(), this.foodStandListItemProvider.get(), this.locationColorServiceProvider.get(), this.favoritesProvider.get());
    }

    /**
     * Static entry point that only calls the constructor with the same six providers.
     */
    public static Factory<OverviewFragmentPresenterFactory> create(Provider<OverviewItemsProvider> listItemContainersProvider, Provider<CurrentEvent> eventProvider, Provider<EventRepository> eventGroupProvider, Provider<FoodStandListProvider> foodStandListItemProvider, Provider<ThemeManager> locationColorServiceProvider, Provider<FavoritesRepository> favoritesProvider) {
        return new OverviewFragmentPresenterFactory_Factory(listItemContainersProvider, eventProvider, eventGroupProvider, foodStandListItemProvider, locationColorServiceProvider, favoritesProvider);
    }
}
