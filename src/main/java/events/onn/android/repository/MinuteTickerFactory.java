/*
 * Dagger factory that makes a new MinuteTicker on each get() with the Handler from its provider.
 * That Handler decides which thread the ticks are posted on.
 */
package events.onn.android.repository;

import android.os.Handler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MinuteTickerFactory implements Factory<MinuteTicker> {

  private final Provider<Handler> handlerProvider;

  public MinuteTickerFactory(Provider<Handler> handlerProvider) {  
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MinuteTicker get() {  
    return new MinuteTicker(handlerProvider.get());
  }

  public static Factory<MinuteTicker> create(Provider<Handler> handlerProvider) {  
    return new MinuteTickerFactory(handlerProvider);
  }
}
