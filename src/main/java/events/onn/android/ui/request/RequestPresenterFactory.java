/*
 * Dagger factory for RequestPresenter. Each get() builds a new presenter with a ScreenTracker from
 * the provider and then runs the members injector on it before returning it. Any field injection
 * therefore happens after the constructor has run, so the constructor must not depend on injected
 * members. create is a static shortcut for the constructor.
 */
package events.onn.android.ui.request;

import static dagger.internal.MembersInjectors.injectMembers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import events.onn.android.data.notify.ScreenTracker;
import javax.inject.Provider;

public final class RequestPresenterFactory implements Factory<RequestPresenter> {
  private final MembersInjector<RequestPresenter> requestFragmentPresenterMembersInjector;

  private final Provider<ScreenTracker> screenTrackerProvider;

  public RequestPresenterFactory(
      MembersInjector<RequestPresenter> requestFragmentPresenterMembersInjector,
      Provider<ScreenTracker> screenTrackerProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails later, in
    // get().
    assert requestFragmentPresenterMembersInjector != null;
    this.requestFragmentPresenterMembersInjector = requestFragmentPresenterMembersInjector;
    assert screenTrackerProvider != null;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  @Override
  public RequestPresenter get() {
    return injectMembers(
        requestFragmentPresenterMembersInjector, new RequestPresenter(screenTrackerProvider.get()));
  }

  public static Factory<RequestPresenter> create(
      MembersInjector<RequestPresenter> requestFragmentPresenterMembersInjector,
      Provider<ScreenTracker> screenTrackerProvider) {
    return new RequestPresenterFactory(
        requestFragmentPresenterMembersInjector, screenTrackerProvider);
  }
}
