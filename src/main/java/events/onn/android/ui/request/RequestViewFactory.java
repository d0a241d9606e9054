/*
 * Dagger factory that creates a new RequestFragmentView on each get() call. The view is built with
 * its no-argument constructor and then passed through the members injector, so its injected fields
 * are set only after construction. create is a static shortcut for the constructor.
 */
package events.onn.android.ui.request;

import static dagger.internal.MembersInjectors.injectMembers;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RequestViewFactory implements Factory<RequestFragmentView> {
  private final MembersInjector<RequestFragmentView> requestFragmentViewMembersInjector;

  public RequestViewFactory(
      MembersInjector<RequestFragmentView> requestFragmentViewMembersInjector) {
    assert requestFragmentViewMembersInjector != null;
    this.requestFragmentViewMembersInjector = requestFragmentViewMembersInjector;
  }

  @Override
  public RequestFragmentView get() {
    return injectMembers(requestFragmentViewMembersInjector, new RequestFragmentView());
  }

  public static Factory<RequestFragmentView> create(
      MembersInjector<RequestFragmentView> requestFragmentViewMembersInjector) {
    return new RequestViewFactory(requestFragmentViewMembersInjector);
  }
}
