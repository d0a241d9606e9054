/*
 * Dagger factory that builds a new ActiveSessions on each get(). It takes the EveryMinuteSessions
 * dependency from its provider at that call, not when the factory is constructed.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActiveSessionsFactory implements Factory<ActiveSessions> {

  private final Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider;


  public ActiveSessionsFactory(Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // get().
    assert everyMinuteAllSessionsProvider != null;
    this.everyMinuteAllSessionsProvider = everyMinuteAllSessionsProvider;
  }

  @Override
  public ActiveSessions get() {
    return new ActiveSessions(everyMinuteAllSessionsProvider.get());
  }

  public static Factory<ActiveSessions> create(Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider) {  
    return new ActiveSessionsFactory(everyMinuteAllSessionsProvider);
  }
}
