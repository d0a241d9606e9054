/*
 * Creates a new EventDetailPresenter on each get() call, for use as a Dagger Factory. Its four
 * providers supply the current event, sessions, locations and food stands in the order the
 * constructor expects. After building the presenter, it runs the members injector on it before
 * returning it.
 */
package events.onn.android.ui.event;

import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.repository.LocationsRepository;
import events.onn.android.repository.SessionsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDetailPresenterFactory implements Factory<EventDetailPresenter> {

    /**
     * This injector runs on each new presenter after construction, to fill any members that are
     * injected later.
     */
    private final MembersInjector<EventDetailPresenter> eventDetailFragmentPresenterMembersInjector;
    private final Provider<CurrentEvent> eventProvider;
    private final Provider<SessionsProvider> allSessionsProvider;
    private final Provider<LocationsRepository> locationsProvider;
    private final Provider<FoodStandsRepository> foodStandsProvider;

    public EventDetailPresenterFactory(MembersInjector<EventDetailPresenter> eventDetailFragmentPresenterMembersInjector, Provider<CurrentEvent> eventProvider, Provider<SessionsProvider> allSessionsProvider, Provider<LocationsRepository> locationsProvider, Provider<FoodStandsRepository> foodStandsProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored without any check.
        assert (eventDetailFragmentPresenterMembersInjector != null);
        this.eventDetailFragmentPresenterMembersInjector = eventDetailFragmentPresenterMembersInjector;
        assert (eventProvider != null);
        this.eventProvider = eventProvider;
        assert (allSessionsProvider != null);
        this.allSessionsProvider = allSessionsProvider;
        assert (locationsProvider != null);
        this.locationsProvider = locationsProvider;
        assert (foodStandsProvider != null);
        this.foodStandsProvider = foodStandsProvider;
    }

    @Override
    public EventDetailPresenter get() {
        // Each provider is asked for its value at this point, so get() reflects whatever those
        // providers return right now. The object that injectMembers returns is the new presenter.
        return (EventDetailPresenter) MembersInjectors.injectMembers(this.eventDetailFragmentPresenterMembersInjector, new EventDetailPresenter((CurrentEvent) this.eventProvider.get(), (SessionsProvider) this.allSessionsProvider.get(), (LocationsRepository) this.locationsProvider.get(), (FoodStandsRepository) this.foodStandsProvider.get()));
    }

    /**
     * Static entry point that simply wraps the constructor, with the same argument order.
     */
    public static Factory<EventDetailPresenter> create(MembersInjector<EventDetailPresenter> eventDetailFragmentPresenterMembersInjector, Provider<CurrentEvent> eventProvider, Provider<SessionsProvider> allSessionsProvider, Provider<LocationsRepository> locationsProvider, Provider<FoodStandsRepository> foodStandsProvider) {
        return (Factory<EventDetailPresenter>) (new EventDetailPresenterFactory(eventDetailFragmentPresenterMembersInjector, eventProvider, allSessionsProvider, locationsProvider, foodStandsProvider));
    }
}
