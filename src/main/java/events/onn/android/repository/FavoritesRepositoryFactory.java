/*
 * Dagger factory that constructs a new FavoritesRepository on each get(), taking the connection
 * from its provider at that call. Every instance sets up its own subject and shared subscription.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import events.onn.android.firebase.EventRepository;
import javax.inject.Provider;

public final class FavoritesRepositoryFactory implements Factory<FavoritesRepository> {

  private final Provider<EventRepository> firebaseConnectionProvider;

  public FavoritesRepositoryFactory(Provider<EventRepository> firebaseConnectionProvider) {  
    // Enforced only when assertions are enabled.
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
  }

  @Override
  public FavoritesRepository get() {  
    return new FavoritesRepository(firebaseConnectionProvider.get());
  }

  public static Factory<FavoritesRepository> create(Provider<EventRepository> firebaseConnectionProvider) {  
    return new FavoritesRepositoryFactory(firebaseConnectionProvider);
  }
}
