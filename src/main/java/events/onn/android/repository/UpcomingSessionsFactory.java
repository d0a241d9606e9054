/*
 * Dagger factory that creates a new UpcomingSessions on each get(). Each one maps the
 * EveryMinuteSessions stream the provider supplies at that call.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpcomingSessionsFactory implements Factory<UpcomingSessions> {

  private final Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider;

  public UpcomingSessionsFactory(Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails in get().
    assert everyMinuteAllSessionsProvider != null;
    this.everyMinuteAllSessionsProvider = everyMinuteAllSessionsProvider;
  }

  @Override
  public UpcomingSessions get() {  
    return new UpcomingSessions(everyMinuteAllSessionsProvider.get());
  }

  public static Factory<UpcomingSessions> create(Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider) {  
    return new UpcomingSessionsFactory(everyMinuteAllSessionsProvider);
  }
}
