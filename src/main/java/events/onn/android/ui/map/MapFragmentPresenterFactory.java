/*
 * Makes a fresh MapFragmentPresenter on each get(), passing the CurrentEvent its provider returns
 * at that moment. It then runs the members injector over the new object before handing it out, so
 * each caller gets its own presenter.
 */
package events.onn.android.ui.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import events.onn.android.repository.CurrentEvent;
import javax.inject.Provider;

/**
 * Builds a new MapFragmentPresenter over the current event on every get().
 */
public final class MapFragmentPresenterFactory implements Factory<MapFragmentPresenter> {
    private final MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector;
    /**
     * Queried on each get(), not at construction, so each presenter receives whatever instance the
     * provider hands out then.
     */
    private final Provider<CurrentEvent> eventProvider;

    public MapFragmentPresenterFactory(MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector, Provider<CurrentEvent> eventProvider) {
        assert (mapFragmentPresenterMembersInjector != null);
        this.mapFragmentPresenterMembersInjector = mapFragmentPresenterMembersInjector;
        assert (eventProvider != null);
        this.eventProvider = eventProvider;
    }

    @Override
    public MapFragmentPresenter get() {
        // The presenter is built with its constructor argument first and only then passed to the
        // injector.
        return MembersInjectors.injectMembers(this.mapFragmentPresenterMembersInjector, new MapFragmentPresenter(this.eventProvider.get()));
    }

    /**
     * Static entry point that only calls the constructor with the same arguments.
     */
    public static Factory<MapFragmentPresenter> create(MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector, Provider<CurrentEvent> eventProvider) {
        return new MapFragmentPresenterFactory(mapFragmentPresenterMembersInjector, eventProvider);
    }
}
