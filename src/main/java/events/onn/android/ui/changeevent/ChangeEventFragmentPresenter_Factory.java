/*
 * Dagger factory that builds a new ChangeEventFragmentPresenter on each get call: it asks both
 * providers for a session repository and current-event instance, passes them to the constructor,
 * then runs the members injector over the new object before returning it. The static create method
 * only wraps the constructor.
 */
package events.onn.android.ui.changeevent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.SessionRepository;

import javax.inject.Provider;

public final class ChangeEventFragmentPresenter_Factory implements Factory<ChangeEventFragmentPresenter>
{
    @SuppressWarnings("NullableProblems")
    private final MembersInjector<ChangeEventFragmentPresenter> changeEventFragmentPresenterMembersInjector;

    @SuppressWarnings("NullableProblems")
    private final Provider<SessionRepository> allEventsProvider;

    @SuppressWarnings("NullableProblems")
    private final Provider<CurrentEvent> eventProvider;

    public ChangeEventFragmentPresenter_Factory(
            MembersInjector<ChangeEventFragmentPresenter> changeEventFragmentPresenterMembersInjector,
            Provider<SessionRepository> allEventsProvider,
            Provider<CurrentEvent> eventProvider)
    {
        // These asserts reject null arguments only when Java assertions are enabled; otherwise a
        // null provider surfaces as a NullPointerException on the first get.
        assert changeEventFragmentPresenterMembersInjector != null;
        this.changeEventFragmentPresenterMembersInjector = changeEventFragmentPresenterMembersInjector;
        assert allEventsProvider != null;
        this.allEventsProvider = allEventsProvider;
        assert eventProvider != null;
        this.eventProvider = eventProvider;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public ChangeEventFragmentPresenter get()
    {
        // Constructor injection happens first, then field and method injection through the members
        // injector on that same instance.
        return MembersInjectors.injectMembers(
                changeEventFragmentPresenterMembersInjector,
                new ChangeEventFragmentPresenter(allEventsProvider.get(), eventProvider.get())
        );
    }

    public static Factory<ChangeEventFragmentPresenter> create(
            MembersInjector<ChangeEventFragmentPresenter> changeEventFragmentPresenterMembersInjector,
            Provider<SessionRepository> allEventsProvider,
            Provider<CurrentEvent> eventProvider)
    {
        return new ChangeEventFragmentPresenter_Factory(
                changeEventFragmentPresenterMembersInjector, allEventsProvider, eventProvider);
    }
}
