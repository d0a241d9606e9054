/*
 * Injection factory that wraps the RxSharedPreferences its provider returns in a new
 * DemoPreferences on each get call.
 */
package events.onn.android.storage;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<DemoPreferences> {
  /**
   * The binding that supplies this provider decides which preference file is used; the factory
   * itself does not choose one.
   */
  private final Provider<RxSharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory(Provider<RxSharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DemoPreferences get() {
    return new DemoPreferences(sharedPreferencesProvider.get());
  }

  public static Factory<DemoPreferences> create(
      Provider<RxSharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreFactory(sharedPreferencesProvider);
  }
}
