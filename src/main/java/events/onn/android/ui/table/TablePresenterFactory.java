/*
 * Makes a new TablePresenter on each get() from the instances four providers return at that
 * moment. It then passes the presenter through the members injector before returning it. Because
 * construction comes first, the constructor arguments are in place before injection runs.
 */
package events.onn.android.ui.table;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.LocationsRepository;
import events.onn.android.repository.SessionsProvider;
import javax.inject.Provider;

/**
 * Builds a new TablePresenter from the shared repositories on every get().
 */
public final class TablePresenterFactory implements Factory<TablePresenter> {
    /**
     * Applied to each presenter after construction.
     */
    private final MembersInjector<TablePresenter> tableFragmentPresenterMembersInjector;
    /**
     * Providers are queried on every get(), so each presenter gets whatever instance its provider
     * hands out then.
     */
    private final Provider<SessionsProvider> sessionsProvider;
    private final Provider<ThemeManager> locationColorServiceProvider;
    private final Provider<FavoritesRepository> favoritesProvider;
    private final Provider<LocationsRepository> locationsProvider;

    public TablePresenterFactory(MembersInjector<TablePresenter> tableFragmentPresenterMembersInjector, Provider<SessionsProvider> sessionsProvider, Provider<ThemeManager> locationColorServiceProvider, Provider<FavoritesRepository> favoritesProvider, Provider<LocationsRepository> locationsProvider) {
        assert (tableFragmentPresenterMembersInjector != null);
        this.tableFragmentPresenterMembersInjector = tableFragmentPresenterMembersInjector;
        assert (sessionsProvider != null);
        this.sessionsProvider = sessionsProvider;
        assert (locationColorServiceProvider != null);
        this.locationColorServiceProvider = locationColorServiceProvider;
        assert (favoritesProvider != null);
        this.favoritesProvider = favoritesProvider;
        assert (locationsProvider != null);
        this.locationsProvider = locationsProvider;
    }

    @Override
    public TablePresenter get() {
        // Constructor order is sessions, theme manager, favourites, locations; the four types
        // differ, so a mix-up fails to compile.
        return MembersInjectors.injectMembers(this.tableFragmentPresenterMembersInjector, new TablePresenter(this.sessionsProvider.get(), this.locationColorServiceProvider.get(), this.favoritesProvider.get(), this.locationsProvider.get()));
    }

    /**
     * Static shortcut for the constructor with the same arguments.
     */
    public static Factory<TablePresenter> create(MembersInjector<TablePresenter> tableFragmentPresenterMembersInjector, Provider<SessionsProvider> sessionsProvider, Provider<ThemeManager> locationColorServiceProvider, Provider<FavoritesRepository> favoritesProvider, Provider<LocationsRepository> locationsProvider) {
        return new TablePresenterFactory(tableFragmentPresenterMembersInjector, sessionsProvider, locationColorServiceProvider, favoritesProvider, locationsProvider);
    }
}
