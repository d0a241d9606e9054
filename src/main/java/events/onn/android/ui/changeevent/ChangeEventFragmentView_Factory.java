/*
 * Dagger factory for the change-event view fragment: each get takes an adapter from its provider,
 * constructs a ChangeEventFragment around it and applies the members injector before returning it,
 * so every call yields a separate fragment.
 */
package events.onn.android.ui.changeevent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import events.onn.android.ui.changeevent.adapter.ChangeEventAdapter;

import javax.inject.Provider;

public final class ChangeEventFragmentView_Factory implements Factory<ChangeEventFragment> {
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<ChangeEventFragment> changeEventFragmentViewMembersInjector;

  @SuppressWarnings("NullableProblems")
  private final Provider<ChangeEventAdapter> changeEventAdapterProvider;

  public ChangeEventFragmentView_Factory(
      MembersInjector<ChangeEventFragment> changeEventFragmentViewMembersInjector,
      Provider<ChangeEventAdapter> changeEventAdapterProvider) {
    // The asserts fire only with assertions enabled; a null adapter provider otherwise fails when
    // get first calls it.
    assert changeEventFragmentViewMembersInjector != null;
    this.changeEventFragmentViewMembersInjector = changeEventFragmentViewMembersInjector;
    assert changeEventAdapterProvider != null;
    this.changeEventAdapterProvider = changeEventAdapterProvider;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public ChangeEventFragment get() {
    // An adapter is requested per fragment, so whether fragments share one depends on the
    // provider's scope, not on this class.
    return MembersInjectors.injectMembers(
        changeEventFragmentViewMembersInjector,
        new ChangeEventFragment(changeEventAdapterProvider.get()));
  }

  public static Factory<ChangeEventFragment> create(
      MembersInjector<ChangeEventFragment> changeEventFragmentViewMembersInjector,
      Provider<ChangeEventAdapter> changeEventAdapterProvider) {
    return new ChangeEventFragmentView_Factory(
        changeEventFragmentViewMembersInjector, changeEventAdapterProvider);
  }
}
