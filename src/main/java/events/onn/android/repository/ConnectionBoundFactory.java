/*
 * Injection factory that builds a new SessionScoreRepository on each get call from the firebase
 * EventRepository its provider returns; create only wraps the constructor.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionBoundFactory implements Factory<SessionScoreRepository> {
  /**
   * Because of the import, this is the firebase-package EventRepository, not the
   * repository-package class with the same simple name.
   */
  private final Provider<EventRepository> firebaseConnectionProvider;

  public ConnectionBoundFactory(Provider<EventRepository> firebaseConnectionProvider) {
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
  }

  @Override
  public SessionScoreRepository get() {
    return new SessionScoreRepository(firebaseConnectionProvider.get());
  }

  public static Factory<SessionScoreRepository> create(
      Provider<EventRepository> firebaseConnectionProvider) {
    return new ConnectionBoundFactory(firebaseConnectionProvider);
  }
}
