/*
 * Dagger factory for OverviewView. Each get builds a new OverviewView around a ListItemAdapter
 * from its provider, then runs the members injector so its injected fields are set after
 * construction. The asserts check for null providers only when assertions are enabled.
 */
package events.onn.android.ui.overview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import events.onn.android.ui.list.adapter.ListItemAdapter;

import javax.inject.Provider;

public final class OverviewFragmentFactory implements Factory<OverviewView> {
  private final MembersInjector<OverviewView> overviewFragmentViewMembersInjector;
  private final Provider<ListItemAdapter> arg0Provider;

  public OverviewFragmentFactory(MembersInjector<OverviewView> overviewFragmentViewMembersInjector,
      Provider<ListItemAdapter> arg0Provider) {
    assert overviewFragmentViewMembersInjector != null;
    this.overviewFragmentViewMembersInjector = overviewFragmentViewMembersInjector;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  public static Factory<OverviewView> create(
      MembersInjector<OverviewView> overviewFragmentViewMembersInjector,
      Provider<ListItemAdapter> arg0Provider) {
    return new OverviewFragmentFactory(overviewFragmentViewMembersInjector, arg0Provider);
  }

  @Override
  public OverviewView get() {
    // Construction comes first and field injection second, so constructor code cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        overviewFragmentViewMembersInjector, new OverviewView(arg0Provider.get()));
  }
}
