/*
 * Creates a new EventFragment on each get() call, as a Dagger Factory, and runs its members
 * injector on it before handing it out.
 */
package events.onn.android.ui.event;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EventDetailViewFactory implements Factory<EventFragment> {

    private final MembersInjector<EventFragment> eventDetailFragmentViewMembersInjector;

    public EventDetailViewFactory(MembersInjector<EventFragment> eventDetailFragmentViewMembersInjector) {
        assert (eventDetailFragmentViewMembersInjector != null);
        this.eventDetailFragmentViewMembersInjector = eventDetailFragmentViewMembersInjector;
    }

    @Override
    public EventFragment get() {
        // The fragment is built with its no-argument constructor, so every dependency it has must
        // come from the injector.
        return (EventFragment) MembersInjectors.injectMembers(this.eventDetailFragmentViewMembersInjector, new EventFragment());
    }

    public static Factory<EventFragment> create(MembersInjector<EventFragment> eventDetailFragmentViewMembersInjector) {
        return (Factory<EventFragment>) (new EventDetailViewFactory(eventDetailFragmentViewMembersInjector));
    }
}
