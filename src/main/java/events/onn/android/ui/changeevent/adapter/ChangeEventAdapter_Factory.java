/*
 * Dagger factory that gives a fresh ChangeEventAdapter on each get, built from a view holder
 * factory taken from its provider and then passed through the members injector; create only wraps
 * the constructor.
 */
package events.onn.android.ui.changeevent.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeEventAdapter_Factory implements Factory<ChangeEventAdapter> {
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<ChangeEventAdapter> changeEventAdapterMembersInjector;

  @SuppressWarnings("NullableProblems")
  private final Provider<EventViewHolderFactory> viewHolderFactoryProvider;

  public ChangeEventAdapter_Factory(
      MembersInjector<ChangeEventAdapter> changeEventAdapterMembersInjector,
      Provider<EventViewHolderFactory> viewHolderFactoryProvider) {
    // Null checks run only with assertions enabled; a null view holder factory provider otherwise
    // fails on the first get.
    assert changeEventAdapterMembersInjector != null;
    this.changeEventAdapterMembersInjector = changeEventAdapterMembersInjector;
    assert viewHolderFactoryProvider != null;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  public ChangeEventAdapter get() {
    // Members injection runs after construction, so injected fields are set before the adapter is
    // handed out.
    return MembersInjectors.injectMembers(
        changeEventAdapterMembersInjector,
        new ChangeEventAdapter(viewHolderFactoryProvider.get()));
  }

  public static Factory<ChangeEventAdapter> create(
      MembersInjector<ChangeEventAdapter> changeEventAdapterMembersInjector,
      Provider<EventViewHolderFactory> viewHolderFactoryProvider) {
    return new ChangeEventAdapter_Factory(
        changeEventAdapterMembersInjector, viewHolderFactoryProvider);
  }
}
