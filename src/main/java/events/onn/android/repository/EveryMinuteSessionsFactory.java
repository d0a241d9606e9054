/*
 * Dagger factory that creates a new EveryMinuteSessions on every get(). It resolves both the
 * sessions source and the minute ticker from their providers at each call, so two get() calls
 * build two separate combined streams over whatever those providers return.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EveryMinuteSessionsFactory implements Factory<EveryMinuteSessions> {

  private final Provider<SessionsProvider> allSessionsProvider;

  private final Provider<MinuteTicker> minutePassedProvider;

  public EveryMinuteSessionsFactory(Provider<SessionsProvider> allSessionsProvider, Provider<MinuteTicker> minutePassedProvider) {  
    // These assertions run only when assertions are enabled; without them a null provider surfaces
    // as an exception in get().
    assert allSessionsProvider != null;
    this.allSessionsProvider = allSessionsProvider;
    assert minutePassedProvider != null;
    this.minutePassedProvider = minutePassedProvider;
  }

  @Override
  public EveryMinuteSessions get() {  
    return new EveryMinuteSessions(allSessionsProvider.get(), minutePassedProvider.get());
  }

  public static Factory<EveryMinuteSessions> create(Provider<SessionsProvider> allSessionsProvider, Provider<MinuteTicker> minutePassedProvider) {  
    return new EveryMinuteSessionsFactory(allSessionsProvider, minutePassedProvider);
  }
}
