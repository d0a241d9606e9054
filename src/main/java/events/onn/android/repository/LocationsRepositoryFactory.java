/*
 * Dagger factory that builds a new LocationsRepository on each get(). It passes the connection and
 * the current-event source taken from their providers at call time. Each repository it creates has
 * its own subject and its own shared source subscription.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import events.onn.android.firebase.EventRepository;
import javax.inject.Provider;

public final class LocationsRepositoryFactory implements Factory<LocationsRepository> {

  private final Provider<EventRepository> firebaseConnectionProvider;

  private final Provider<CurrentEvent> eventProvider;

  public LocationsRepositoryFactory(Provider<EventRepository> firebaseConnectionProvider, Provider<CurrentEvent> eventProvider) {  
    // Checked only when assertions are enabled; in a normal run a null provider fails on the first
    // get().
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
  }

  @Override
  public LocationsRepository get() {  
    return new LocationsRepository(firebaseConnectionProvider.get(), eventProvider.get());
  }

  public static Factory<LocationsRepository> create(Provider<EventRepository> firebaseConnectionProvider, Provider<CurrentEvent> eventProvider) {  
    return new LocationsRepositoryFactory(firebaseConnectionProvider, eventProvider);
  }
}
