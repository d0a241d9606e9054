/*
 * Supplies the demo RxSharedPreferences to the injection graph. On each get call it passes the
 * provider's Context to PreferencesModule.provideDemoSharedPreferences.
 */
package events.onn.android.di;

import android.content.Context;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DemoPreferencesFactory implements Factory<RxSharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public DemoPreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    // The asserts run only with assertions enabled; otherwise a null argument is stored and fails
    // later, in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // checkNotNull throws with this message if the module returns null, so get never hands out
    // null.
    return Preconditions.checkNotNull(
        module.provideDemoSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSharedPreferences> create(
      PreferencesModule module, Provider<Context> contextProvider) {
    return new DemoPreferencesFactory(module, contextProvider);
  }
}
