/*
 * Supplies the event RxSharedPreferences to the injection graph. On each get call it passes the
 * provider's Context to PreferencesModule.provideEventSharedPreferences.
 */
package events.onn.android.di;

import android.content.Context;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventPreferencesFactory implements Factory<RxSharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public EventPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    // The null checks act only when assertions are enabled; otherwise a null module or provider
    // surfaces later, in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // A null result from the module becomes an exception here rather than a null passed on to
    // callers.
    return Preconditions.checkNotNull(
        module.provideEventSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSharedPreferences> create(
      PreferencesModule module, Provider<Context> contextProvider) {
    return new EventPreferencesFactory(module, contextProvider);
  }
}
