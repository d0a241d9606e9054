/*
 * Injection factory that creates a new repository-package EventRepository on each get call. It
 * passes in the firebase-package EventRepository and the CurrentEvent returned by its two
 * providers.
 */
package events.onn.android.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRepositoryFactory implements Factory<EventRepository> {
  /**
   * Fully qualified because the type being built has the same simple name.
   */
  private final Provider<events.onn.android.firebase.EventRepository> firebaseConnectionProvider;

  private final Provider<CurrentEvent> currentEventProvider;

  public EventRepositoryFactory(
      Provider<events.onn.android.firebase.EventRepository> firebaseConnectionProvider, Provider<CurrentEvent> currentEventProvider) {
    // Null providers are rejected here only when assertions are enabled.
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert currentEventProvider != null;
    this.currentEventProvider = currentEventProvider;
  }

  @Override
  public EventRepository get() {
    // Both providers are asked on every call, in constructor argument order.
    return new EventRepository(firebaseConnectionProvider.get(), currentEventProvider.get());
  }

  public static Factory<EventRepository> create(
      Provider<events.onn.android.firebase.EventRepository> firebaseConnectionProvider, Provider<CurrentEvent> currentEventProvider) {
    return new EventRepositoryFactory(firebaseConnectionProvider, currentEventProvider);
  }
}
