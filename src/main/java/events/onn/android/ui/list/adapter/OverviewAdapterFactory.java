/*
 * Dagger factory for ListItemAdapter. Each get builds a new adapter around an AgendaAdapter taken
 * from its provider, then runs the members injector so injected fields are filled after
 * construction. The asserts check for null providers only when assertions are enabled.
 */
package events.onn.android.ui.list.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import events.onn.android.ui.agenda.holder.AgendaAdapter;

import javax.inject.Provider;

public final class OverviewAdapterFactory implements Factory<ListItemAdapter> {
  private final MembersInjector<ListItemAdapter> overviewAdapterMembersInjector;
  private final Provider<AgendaAdapter> arg0Provider;

  public OverviewAdapterFactory(MembersInjector<ListItemAdapter> overviewAdapterMembersInjector,
      Provider<AgendaAdapter> arg0Provider) {
    assert overviewAdapterMembersInjector != null;
    this.overviewAdapterMembersInjector = overviewAdapterMembersInjector;
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  public static Factory<ListItemAdapter> create(
      MembersInjector<ListItemAdapter> overviewAdapterMembersInjector,
      Provider<AgendaAdapter> arg0Provider) {
    return new OverviewAdapterFactory(overviewAdapterMembersInjector, arg0Provider);
  }

  @Override
  public ListItemAdapter get() {
    // injectMembers returns the same instance it injected, so the caller receives the constructed
    // and injected adapter.
    return MembersInjectors.injectMembers(
        overviewAdapterMembersInjector, new ListItemAdapter(arg0Provider.get()));
  }
}
