/*
 * Dagger factory for CurrentEvent. Each get() builds a new instance from the connection and the
 * RxSharedPreferences taken from their providers at that moment. Both providers are required, but
 * the assertions check this only when assertions are enabled.
 */
package events.onn.android.repository;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import events.onn.android.firebase.EventRepository;
import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<CurrentEvent> {
  private final Provider<EventRepository> firebaseConnectionProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;

  public SessionProviderFactory(Provider<EventRepository> firebaseConnectionProvider, Provider<RxSharedPreferences> preferencesProvider) {
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public CurrentEvent get() {
    // The providers are asked on every call, so their scoping alone decides whether the connection
    // and preferences are shared between instances.
    return new CurrentEvent(firebaseConnectionProvider.get(), preferencesProvider.get());
  }

  public static Factory<CurrentEvent> create(Provider<EventRepository> firebaseConnectionProvider, Provider<RxSharedPreferences> preferencesProvider) {
    return new SessionProviderFactory(firebaseConnectionProvider, preferencesProvider);
  }
}
