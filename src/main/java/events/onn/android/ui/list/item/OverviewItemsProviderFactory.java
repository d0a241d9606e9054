/*
 * Dagger factory for OverviewItemsProvider. Each get takes one instance from each of four
 * providers and builds a new OverviewItemsProvider. The argument order decides which stream feeds
 * which section.
 */
package events.onn.android.ui.list.item;

import dagger.internal.Factory;

import events.onn.android.repository.ActiveSessions;
import events.onn.android.repository.FinishedSessionsProvider;
import events.onn.android.repository.TodayEventsObservable;
import events.onn.android.repository.UpcomingSessions;

import javax.inject.Provider;

public final class OverviewItemsProviderFactory implements Factory<OverviewItemsProvider> {
  /**
   * Passed first, so it feeds the "now" section.
   */
  private final Provider<ActiveSessions> arg0Provider;
  /**
   * Passed second, so it feeds the "upcoming" section.
   */
  private final Provider<TodayEventsObservable> arg1Provider;
  /**
   * Passed third, so it feeds the "later" section.
   */
  private final Provider<UpcomingSessions> arg2Provider;
  /**
   * Passed fourth, so it feeds the "previous" section.
   */
  private final Provider<FinishedSessionsProvider> arg3Provider;

  public OverviewItemsProviderFactory(Provider<ActiveSessions> arg0Provider,
      Provider<TodayEventsObservable> arg1Provider,
      Provider<UpcomingSessions> arg2Provider,
      Provider<FinishedSessionsProvider> arg3Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;
    assert arg3Provider != null;
    this.arg3Provider = arg3Provider;
  }

  public static Factory<OverviewItemsProvider> create(
      Provider<ActiveSessions> arg0Provider,
      Provider<TodayEventsObservable> arg1Provider,
      Provider<UpcomingSessions> arg2Provider,
      Provider<FinishedSessionsProvider> arg3Provider) {
    return new OverviewItemsProviderFactory(
        arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  @Override
  public OverviewItemsProvider get() {
    // The order must match the constructor, because it fixes each stream's section title and its
    // position in the combined list.
    return new OverviewItemsProvider(
        arg0Provider.get(),
        arg1Provider.get(),
        arg2Provider.get(),
        arg3Provider.get());
  }
}
