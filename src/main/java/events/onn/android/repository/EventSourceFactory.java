/*
 * Injection factory that builds a new SessionRepository on each get call from the firebase
 * EventRepository and the DemoPreferences its providers return.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.storage.DemoPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSourceFactory implements Factory<SessionRepository> {
  private final Provider<EventRepository> firebaseConnectionProvider;

  private final Provider<DemoPreferences> demoPreferencesProvider;

  public EventSourceFactory(
      Provider<EventRepository> firebaseConnectionProvider,
      Provider<DemoPreferences> demoPreferencesProvider) {
    // The asserts check for null only when assertions are enabled.
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert demoPreferencesProvider != null;
    this.demoPreferencesProvider = demoPreferencesProvider;
  }

  @Override
  public SessionRepository get() {
    // Each call creates a separate SessionRepository; nothing is reused between calls.
    return new SessionRepository(firebaseConnectionProvider.get(), demoPreferencesProvider.get());
  }

  public static Factory<SessionRepository> create(
      Provider<EventRepository> firebaseConnectionProvider,
      Provider<DemoPreferences> demoPreferencesProvider) {
    return new EventSourceFactory(firebaseConnectionProvider, demoPreferencesProvider);
  }
}
