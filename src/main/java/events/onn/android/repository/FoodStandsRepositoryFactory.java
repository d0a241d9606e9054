/*
 * Dagger factory that builds a new FoodStandsRepository on each get(). It passes the connection
 * and the current-event source taken from their providers at call time. Each repository it creates
 * keeps its own subject and subscription count, separate from the others.
 */
package events.onn.android.repository;

import dagger.internal.Factory;
import events.onn.android.firebase.EventRepository;
import javax.inject.Provider;

public final class FoodStandsRepositoryFactory implements Factory<FoodStandsRepository> {

  private final Provider<EventRepository> firebaseConnectionProvider;

  private final Provider<CurrentEvent> eventProvider;

  public FoodStandsRepositoryFactory(Provider<EventRepository> firebaseConnectionProvider, Provider<CurrentEvent> eventProvider) {  
    // These checks guard construction only when assertions are enabled at run time; without them a
    // null provider fails on the first get().
    assert firebaseConnectionProvider != null;
    this.firebaseConnectionProvider = firebaseConnectionProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
  }

  @Override
  public FoodStandsRepository get() {  
    return new FoodStandsRepository(firebaseConnectionProvider.get(), eventProvider.get());
  }

  public static Factory<FoodStandsRepository> create(Provider<EventRepository> firebaseConnectionProvider, Provider<CurrentEvent> eventProvider) {  
    return new FoodStandsRepositoryFactory(firebaseConnectionProvider, eventProvider);
  }
}
