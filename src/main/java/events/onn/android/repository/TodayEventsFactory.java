/*
 * Injection factory that builds a new TodayEventsObservable on each get call from the
 * EveryMinuteSessions its provider returns.
 */
package events.onn.android.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayEventsFactory implements Factory<TodayEventsObservable> {
  private final Provider<EveryMinuteSessions> arg0Provider;

  public TodayEventsFactory(Provider<EveryMinuteSessions> arg0Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

  @Override
  public TodayEventsObservable get() {
    // Each call gives a separate instance with its own mapped stream.
    return new TodayEventsObservable(arg0Provider.get());
  }

  public static Factory<TodayEventsObservable> create(
      Provider<EveryMinuteSessions> arg0Provider) {
    return new TodayEventsFactory(arg0Provider);
  }
}
