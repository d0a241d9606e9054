/*
 * Dagger factory that builds AgendaAdapter from seven injected providers. The constructor only
 * stores the providers, and each get() call asks every provider for a value and builds a new
 * adapter from them. Whether two adapters share a service therefore depends on how each Provider
 * is scoped, not on this class. create is a static shortcut that does the same as the constructor.
 */
package events.onn.android.ui.agenda.holder;

import dagger.internal.Factory;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.EventRepository;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.repository.MinuteTicker;
import events.onn.android.repository.SessionsProvider;
import javax.inject.Provider;

public final class AgendaAdapterFactory implements Factory<AgendaAdapter> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<CurrentEvent> currentEventProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SessionsProvider> allSessionsProvider;

  private final Provider<MinuteTicker> minuteTickerProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<FoodStandsRepository> foodStandsRepositoryProvider;

  public AgendaAdapterFactory(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CurrentEvent> currentEventProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SessionsProvider> allSessionsProvider,
      Provider<MinuteTicker> minuteTickerProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FoodStandsRepository> foodStandsRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails with a NullPointerException later, in get().
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert currentEventProvider != null;
    this.currentEventProvider = currentEventProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert allSessionsProvider != null;
    this.allSessionsProvider = allSessionsProvider;
    assert minuteTickerProvider != null;
    this.minuteTickerProvider = minuteTickerProvider;
    assert favoritesRepositoryProvider != null;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    assert foodStandsRepositoryProvider != null;
    this.foodStandsRepositoryProvider = foodStandsRepositoryProvider;
  }

  @Override
  public AgendaAdapter get() {
    // The arguments follow AgendaAdapter's constructor order: theme, current event, event
    // repository, sessions, ticker, favorites, food stands. That order differs from the order of
    // the adapter's fields, so swapping two providers of the same type would go unnoticed.
    return new AgendaAdapter(
        themeManagerProvider.get(),
        currentEventProvider.get(),
        eventRepositoryProvider.get(),
        allSessionsProvider.get(),
        minuteTickerProvider.get(),
        favoritesRepositoryProvider.get(),
        foodStandsRepositoryProvider.get());
  }

  public static Factory<AgendaAdapter> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<CurrentEvent> currentEventProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SessionsProvider> allSessionsProvider,
      Provider<MinuteTicker> minuteTickerProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<FoodStandsRepository> foodStandsRepositoryProvider) {
    return new AgendaAdapterFactory(
        themeManagerProvider,
        currentEventProvider,
        eventRepositoryProvider,
        allSessionsProvider,
        minuteTickerProvider,
        favoritesRepositoryProvider,
        foodStandsRepositoryProvider);
  }
}
