/*
 * Dagger factory that builds a new FinishedSessionsProvider on each get call from the
 * EveryMinuteSessions provider.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FinishedSessionsProviderFactory implements Factory<FinishedSessionsProvider> {
    private final Provider<EveryMinuteSessions> arg0Provider;
    public FinishedSessionsProviderFactory(Provider<EveryMinuteSessions> arg0Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
  }

    public static Factory<FinishedSessionsProvider> create(Provider<EveryMinuteSessions> arg0Provider) {
    return new FinishedSessionsProviderFactory(arg0Provider);
  }

    @Override
  public FinishedSessionsProvider get() {
    // Each provider built here wires its own map over the shared upstream observable.
    return new FinishedSessionsProvider(arg0Provider.get());
  }
}
