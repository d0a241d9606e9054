package events.onn.android.repository;

import dagger.internal.Factory;
import events.onn.android.firebase.EventRepository;
import javax.inject.Provider;

/**
 * Builds a new CurrentEvent on every get(), each with its own repository and preferences instance
 * from the providers.
 */
public final class SessionProviderFactory implements Factory<CurrentEvent> {
  private final Provider<EventRepository> firebaseConnectionProvider;
  private final Provider<com.c.a.a.d_2> preferencesProvider;

  public SessionProviderFactory(Provider<EventRepository> firebaseConnectionProvider, Provider<com.c.a.a.d_2> preferencesProvider) {
    // Null providers are rejected only when assertions are enabled; otherwise the failure surfaces
    // later, on get().
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public CurrentEvent get() {
    return new CurrentEvent(firebaseConnectionProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that returns a new factory around the two providers.
   */
  public static Factory<CurrentEvent> create(Provider<EventRepository> firebaseConnectionProvider, Provider<com.c.a.a.d_2> preferencesProvider) {
    return new SessionProviderFactory(firebaseConnectionProvider, preferencesProvider);
  }
}
