/*
 * Injection factory that builds a new SessionsProvider on each get call. It uses three providers:
 * the firebase EventRepository, the CurrentEvent and the DemoPreferences. create only forwards to
 * the constructor.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.storage.DemoPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSessionFactory implements Factory<SessionsProvider> {
  /**
   * Because of the import, EventRepository here is the firebase-package type.
   */
  private final Provider<EventRepository> firebaseConnectionProvider;

  private final Provider<CurrentEvent> currentEventProvider;

  private final Provider<DemoPreferences> demoPreferencesProvider;

  public EventSessionFactory(
      Provider<EventRepository> firebaseConnectionProvider,
      Provider<CurrentEvent> currentEventProvider,
      Provider<DemoPreferences> demoPreferencesProvider) {
    // These checks act only with assertions enabled; otherwise a null provider fails later, with a
    // NullPointerException in get.
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert currentEventProvider != null;
    this.currentEventProvider = currentEventProvider;
    assert demoPreferencesProvider != null;
    this.demoPreferencesProvider = demoPreferencesProvider;
  }

  @Override
  public SessionsProvider get() {
    // Each provider is asked once per call, in the order the SessionsProvider constructor takes
    // them.
    return new SessionsProvider(
        firebaseConnectionProvider.get(),
        currentEventProvider.get(),
        demoPreferencesProvider.get());
  }

  public static Factory<SessionsProvider> create(
      Provider<EventRepository> firebaseConnectionProvider,
      Provider<CurrentEvent> currentEventProvider,
      Provider<DemoPreferences> demoPreferencesProvider) {
    return new EventSessionFactory(
        firebaseConnectionProvider, currentEventProvider, demoPreferencesProvider);
  }
}
