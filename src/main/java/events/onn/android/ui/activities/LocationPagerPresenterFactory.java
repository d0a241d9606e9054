/*
 * Dagger factory that builds a LocationPagerPresenter from three providers, one per constructor
 * argument.
 */
package events.onn.android.ui.activities;

import dagger.internal.Factory;

import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.LocationsRepository;
import events.onn.android.repository.SessionsProvider;

import javax.inject.Provider;

public final class LocationPagerPresenterFactory implements Factory<LocationPagerPresenter> {
    private final Provider<SessionsProvider> sessionsProviderProvider;
    private final Provider<LocationsRepository> locationsRepositoryProvider;
    private final Provider<ThemeManager> themeManagerProvider;

    /**
     * Each call asks every provider for its current instance and builds a new presenter; the
     * factory keeps no presenter between calls.
     */
    public LocationPagerPresenter get() {
        return new LocationPagerPresenter((SessionsProvider) this.sessionsProviderProvider.get(),
                (LocationsRepository) this.locationsRepositoryProvider.get(), (ThemeManager) this.themeManagerProvider.get());
    }

    /**
     * Static entry point that wraps the providers in a new factory, returned through the Factory
     * interface.
     */
    public static Factory<events.onn.android.ui.activities.LocationPagerPresenter> create(Provider<SessionsProvider>
                                                                                                  sessionsProvider, Provider<LocationsRepository> locationsRepository, Provider<ThemeManager> themeManager) {
        return (Factory) (new events.onn.android.ui.activities.LocationPagerPresenterFactory(sessionsProvider, locationsRepository, themeManager));
    }

    public LocationPagerPresenterFactory(Provider<SessionsProvider> sessionsProviderProvider, Provider<LocationsRepository>
            locationsRepositoryProvider, Provider<ThemeManager> themeManagerProvider) {
        super();
        // These null checks run only when the JVM has assertions enabled; otherwise each provider
        // is stored as given.
        assert sessionsProviderProvider != null;

        this.sessionsProviderProvider = sessionsProviderProvider;
        assert locationsRepositoryProvider != null;

        this.locationsRepositoryProvider = locationsRepositoryProvider;
        assert themeManagerProvider != null;

        this.themeManagerProvider = themeManagerProvider;
    }
}
