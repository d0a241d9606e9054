package events.onn.android.di;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import a.a.d_2;
import events.onn.android.auth.AuthObservable;
import events.onn.android.auth.AuthObservableFactory;
import events.onn.android.data.firebase.FirebaseConnection;
import events.onn.android.data.firebase.FirebaseConnectionFactory;
import events.onn.android.storage.DemoPreferences;
import events.onn.android.storage.PreferencesStoreFactory;
import events.onn.android.repository.ActiveSessions;
import events.onn.android.repository.ActiveSessionsFactory;
import events.onn.android.repository.ConnectionBoundFactory;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.data.repository.EventGroupProvider;
import events.onn.android.data.repository.EventGroupProviderFactory;
import events.onn.android.repository.EventSessionFactory;
import events.onn.android.repository.EventSourceFactory;
import events.onn.android.data.repository.EventSourceRepository;
import events.onn.android.repository.EveryMinuteSessions;
import events.onn.android.repository.EveryMinuteSessionsFactory;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.FavoritesRepositoryFactory;
import events.onn.android.repository.FinishedSessionsProvider;
import events.onn.android.repository.FinishedSessionsProviderFactory;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.repository.FoodStandsRepositoryFactory;
import events.onn.android.repository.LocationsRepository;
import events.onn.android.repository.LocationsRepositoryFactory;
import events.onn.android.repository.MinuteTicker;
import events.onn.android.repository.MinuteTickerFactory;
import events.onn.android.repository.SessionProviderFactory;
import events.onn.android.repository.SessionRepository;
import events.onn.android.repository.SessionScoreRepository;
import events.onn.android.repository.TodayEventsFactory;
import events.onn.android.repository.TodayEventsObservable;
import events.onn.android.repository.UpcomingSessions;
import events.onn.android.repository.UpcomingSessionsFactory;
import events.onn.android.data.notify.EventValidationService;
import events.onn.android.data.notify.EventValidationServiceFactory;
import events.onn.android.data.notify.FavoriteNotificationServiceFactory;
import events.onn.android.data.notify.LocationColorServiceFactory;
import events.onn.android.data.notify.LoginService;
import events.onn.android.data.notify.LoginServiceFactory;
import events.onn.android.data.notify.NotificationScheduler;
import events.onn.android.data.notify.ScreenTracker;
import events.onn.android.data.notify.ServiceCoordinator;
import events.onn.android.data.notify.ServiceCoordinatorFactory;
import events.onn.android.data.service.SessionService;
import events.onn.android.data.notify.SessionServiceFactory;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.data.notify.UserSessionServiceFactory;
import events.onn.android.ui.activities.LocationPagerPresenter;
import events.onn.android.ui.activities.LocationPagerPresenterFactory;
import events.onn.android.ui.changeevent.ChangeEventFragment;
import events.onn.android.ui.changeevent.ChangeEventFragmentPresenter;
import events.onn.android.ui.changeevent.ChangeEventFragmentPresenter_Factory;
import events.onn.android.ui.changeevent.ChangeEventFragmentView_Factory;
import events.onn.android.ui.changeevent.adapter.ChangeEventAdapter;
import events.onn.android.ui.changeevent.adapter.ChangeEventAdapter_Factory;
import events.onn.android.ui.changeevent.adapter.EventViewHolderFactory_Factory;
import events.onn.android.ui.detail.DetailFragment2;
import events.onn.android.ui.detail.DetailFragmentView_Factory;
import events.onn.android.ui.detail.DetailPresenterFactory;
import events.onn.android.ui.detail.DetailPresenterFactory_Factory;
import events.onn.android.ui.event.EventDetailPresenter;
import events.onn.android.ui.event.EventDetailPresenterFactory;
import events.onn.android.ui.event.EventDetailViewFactory;
import events.onn.android.ui.event.EventFragment;
import events.onn.android.ui.foodstand.FoodStandDetailPresenterFactory;
import events.onn.android.ui.foodstand.FoodStandDetailPresenterFactoryFactory;
import events.onn.android.ui.foodstand.FoodStandDetailViewFactory;
import events.onn.android.ui.foodstand.FoodStandFragment;
import events.onn.android.ui.map.MapFragmentPresenter;
import events.onn.android.ui.map.MapFragmentPresenterFactory;
import events.onn.android.ui.map.MapFragmentView;
import events.onn.android.ui.map.MapFragmentViewFactory;
import events.onn.android.ui.overview.OverviewFragmentFactory;
import events.onn.android.ui.overview.OverviewFragmentPresenterFactory;
import events.onn.android.ui.overview.OverviewFragmentPresenterFactory_Factory;
import events.onn.android.ui.overview.OverviewView;
import events.onn.android.ui.agenda.holder.AgendaAdapter;
import events.onn.android.ui.list.adapter.OverviewAdapterFactory;
import events.onn.android.ui.list.item.FoodStandListProvider;
import events.onn.android.ui.list.item.FoodStandListProviderFactory;
import events.onn.android.ui.list.item.OverviewItemsProvider;
import events.onn.android.ui.list.item.OverviewItemsProviderFactory;
import events.onn.android.ui.agenda.holder.AgendaAdapterFactory;
import events.onn.android.ui.overview.adapter.viewholder.ViewHolderFactory;
import events.onn.android.ui.request.RequestFragmentView;
import events.onn.android.ui.request.RequestPresenter;
import events.onn.android.ui.request.RequestPresenterFactory;
import events.onn.android.ui.request.RequestViewFactory;
import events.onn.android.ui.table.TablePresenter;
import events.onn.android.ui.table.TablePresenterFactory;
import events.onn.android.ui.table.TableViewFactory;
import events.onn.android.ui.table.TimetableFragment;

/**
 * Wires the providers once in initialize(). Fields wrapped with a.a.a_2.a are shared per
 * component; the others create a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private javax.a.a_2<Handler> provideHandlerProvider;
  private javax.a.a_2<Context> provideContextProvider;
  private javax.a.a_2<com.c.a.a.d_2> provideDemoSharedPreferencesProvider;
  private javax.a.a_2<DemoPreferences> demoPreferencesProvider;
  private javax.a.a_2<FirebaseAuth> provideAuthProvider;
  private javax.a.a_2<FirebaseDatabase> provideDatabaseProvider;
  private javax.a.a_2<AuthObservable> userInfoProvider;
  private javax.a.a_2<FirebaseConnection> firebaseConnectionProvider;
  private javax.a.a_2<com.c.a.a.d_2> provideEventSharedPreferencesProvider;
  private javax.a.a_2<CurrentEvent> eventProvider;
  private javax.a.a_2<LocationsRepository> locationsProvider;
  private javax.a.a_2<ThemeManager> locationColorServiceProvider;
  private javax.a.a_2<SessionRepository> allSessionsProvider;
  private javax.a.a_2<FavoritesRepository> favoritesProvider;
  private javax.a.a_2<NotificationScheduler> favoriteNotificationServiceProvider;
  private javax.a.a_2<EventValidationService> eventValidationServiceProvider;
  private javax.a.a_2<LoginService> loginServiceProvider;
  private javax.a.a_2<ServiceCoordinator> serviceCenterProvider;
  private javax.a.a_2<EventGroupProvider> eventGroupProvider;
  private javax.a.a_2<LocationPagerPresenter> locationsActivityViewProvider;
  private javax.a.a_2<MinuteTicker> minutePassedProvider;
  private javax.a.a_2<FoodStandsRepository> foodStandsProvider;
  private javax.a.a_2<ViewHolderFactory> viewHolderFactoryProvider;
  private javax.a.a_2<AgendaAdapter> overviewAdapterProvider;
  private javax.a.a_2<OverviewView> overviewFragmentViewProvider;
  private javax.a.a_2<EveryMinuteSessions> everyMinuteAllSessionsProvider;
  private javax.a.a_2<ActiveSessions> nowSessionsProvider;
  private javax.a.a_2<TodayEventsObservable> upcomingSessionsProvider;
  private javax.a.a_2<UpcomingSessions> laterSessionsProvider;
  private javax.a.a_2<FinishedSessionsProvider> previousSessionsProvider;
  private javax.a.a_2<OverviewItemsProvider> listItemContainersProvider;
  private javax.a.a_2<FoodStandListProvider> foodStandListItemProvider;
  private javax.a.a_2<OverviewFragmentPresenterFactory> overviewFragmentPresenterFactoryProvider;
  private javax.a.a_2<DetailFragment2> detailFragmentViewProvider;
  private javax.a.a_2<SessionScoreRepository> scoringProvider;
  private javax.a.a_2<DetailPresenterFactory> detailFragmentPresenterFactoryProvider;
  private javax.a.a_2<EventFragment> eventDetailFragmentViewProvider;
  private javax.a.a_2<EventDetailPresenter> eventDetailFragmentPresenterProvider;
  private javax.a.a_2<RequestFragmentView> requestFragmentViewProvider;
  private javax.a.a_2<com.google.android.gms.a.c_2> provideGoogleAnalyticsProvider;
  private javax.a.a_2<SessionService> analyticsServiceProvider;
  private javax.a.a_2<ScreenTracker> pageViewServiceProvider;
  private javax.a.a_2<RequestPresenter> requestFragmentPresenterProvider;
  private javax.a.a_2<ChangeEventAdapter> changeEventAdapterProvider;
  private javax.a.a_2<ChangeEventFragment> changeEventFragmentViewProvider;
  private javax.a.a_2<EventSourceRepository> allEventsProvider;
  private javax.a.a_2<ChangeEventFragmentPresenter> changeEventFragmentPresenterProvider;
  private javax.a.a_2<TimetableFragment> tableFragmentViewProvider;
  private javax.a.a_2<TablePresenter> tableFragmentPresenterProvider;
  private javax.a.a_2<MapFragmentView> mapFragmentViewProvider;
  private javax.a.a_2<MapFragmentPresenter> mapFragmentPresenterProvider;
  private javax.a.a_2<FoodStandFragment> foodStandDetailFragmentViewProvider;
  private javax.a.a_2<FoodStandDetailPresenterFactory> foodStandDetailFragmentPresenterFactoryProvider;

  /**
   * All providers are built eagerly in this constructor, so the builder must already hold every
   * module it needs.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each provider is created from providers assigned earlier. Moving an
   * assignment above its inputs would pass a null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.provideHandlerProvider =
        a.a.a_2.a(
            AndroidModuleHandlerFactory.create(builder.androidModule));
    this.provideContextProvider =
        a.a.a_2.a(
            AndroidModuleContextFactory.create(builder.androidModule));
    // The demo and event preferences come from separate PreferencesModule factories, so they are
    // two distinct instances even though both fields have the same type.
    this.provideDemoSharedPreferencesProvider =
        a.a.a_2.a(
            DemoPreferencesFactory.create(
                builder.preferencesModule, provideContextProvider));
    this.demoPreferencesProvider =
        a.a.a_2.a(
            PreferencesStoreFactory.create(provideDemoSharedPreferencesProvider));
    this.provideDatabaseProvider =
        a.a.a_2.a(
            FirebaseModuleDatabaseFactory.create(builder.firebaseModule));
    this.provideAuthProvider =
        a.a.a_2.a(FirebaseModuleAuthFactory.create(builder.firebaseModule));
    this.userInfoProvider =
        a.a.a_2.a(AuthObservableFactory.create(provideAuthProvider));
    // Needs demo preferences, the database and the auth observable, so all three are assigned
    // above this line.
    this.firebaseConnectionProvider =
        a.a.a_2.a(
            FirebaseConnectionFactory.create(
                demoPreferencesProvider, provideDatabaseProvider, userInfoProvider));
    this.provideEventSharedPreferencesProvider =
        a.a.a_2.a(
            EventPreferencesFactory.create(
                builder.preferencesModule, provideContextProvider));
    // The current-event provider is built from the Firebase connection and the event preferences.
    // Most repositories below depend on it, so it has to come first.
    this.eventProvider =
        a.a.a_2.a(
            SessionProviderFactory.create(
                firebaseConnectionProvider, provideEventSharedPreferencesProvider));
    this.locationsProvider =
        a.a.a_2.a(
            LocationsRepositoryFactory.create(
                firebaseConnectionProvider, eventProvider));
    // This one is not wrapped with a.a.a_2.a, so every consumer that calls get() receives a new
    // ThemeManager.
    this.locationColorServiceProvider =
        LocationColorServiceFactory.create(locationsProvider);
    this.allSessionsProvider =
        a.a.a_2.a(
            EventSessionFactory.create(
                firebaseConnectionProvider, eventProvider, demoPreferencesProvider));
    this.favoritesProvider =
        a.a.a_2.a(
            FavoritesRepositoryFactory.create(firebaseConnectionProvider));
    this.favoriteNotificationServiceProvider =
        a.a.a_2.a(
            FavoriteNotificationServiceFactory.create(
                provideContextProvider,
                locationColorServiceProvider,
                allSessionsProvider,
                favoritesProvider));
    this.eventValidationServiceProvider =
        a.a.a_2.a(
            EventValidationServiceFactory.create(
                provideDatabaseProvider, provideEventSharedPreferencesProvider));
    this.loginServiceProvider =
        a.a.a_2.a(LoginServiceFactory.create(userInfoProvider, provideAuthProvider));
    this.serviceCenterProvider =
        a.a.a_2.a(
            ServiceCoordinatorFactory.create(
                favoriteNotificationServiceProvider,
                locationColorServiceProvider,
                eventValidationServiceProvider,
                loginServiceProvider));
    this.eventGroupProvider =
        a.a.a_2.a(
            EventGroupProviderFactory.create(firebaseConnectionProvider, eventProvider));
    // Not wrapped, so each get() builds a new presenter from the shared repositories.
    this.locationsActivityViewProvider =
        LocationPagerPresenterFactory.create(
            allSessionsProvider, locationsProvider, locationColorServiceProvider);
    this.minutePassedProvider =
        a.a.a_2.a(MinuteTickerFactory.create(provideHandlerProvider));
    this.foodStandsProvider =
        a.a.a_2.a(
            FoodStandsRepositoryFactory.create(
                firebaseConnectionProvider, eventProvider));
    this.viewHolderFactoryProvider =
        AgendaAdapterFactory.create(
            locationColorServiceProvider,
            eventProvider,
            eventGroupProvider,
            allSessionsProvider,
            minutePassedProvider,
            favoritesProvider,
            foodStandsProvider);
    // a.a.c_2.a() takes the place of the first dependency of these factories. The same call
    // appears for every view and presenter factory below.
    this.overviewAdapterProvider =
        OverviewAdapterFactory.create(a.a.c_2.a(), viewHolderFactoryProvider);
    this.overviewFragmentViewProvider =
        OverviewFragmentFactory.create(a.a.c_2.a(), overviewAdapterProvider);
    // The four session views that follow all derive from this single shared per-minute stream,
    // which is driven by minutePassedProvider.
    this.everyMinuteAllSessionsProvider =
        a.a.a_2.a(
            EveryMinuteSessionsFactory.create(allSessionsProvider, minutePassedProvider));
    this.nowSessionsProvider =
        a.a.a_2.a(ActiveSessionsFactory.create(everyMinuteAllSessionsProvider));
    this.upcomingSessionsProvider =
        a.a.a_2.a(TodayEventsFactory.create(everyMinuteAllSessionsProvider));
    this.laterSessionsProvider =
        a.a.a_2.a(UpcomingSessionsFactory.create(everyMinuteAllSessionsProvider));
    this.previousSessionsProvider =
        a.a.a_2.a(
            FinishedSessionsProviderFactory.create(everyMinuteAllSessionsProvider));
    this.listItemContainersProvider =
        OverviewItemsProviderFactory.create(
            nowSessionsProvider,
            upcomingSessionsProvider,
            laterSessionsProvider,
            previousSessionsProvider);
    this.foodStandListItemProvider =
        FoodStandListProviderFactory.create(foodStandsProvider);
    this.overviewFragmentPresenterFactoryProvider =
        OverviewFragmentPresenterFactory_Factory.create(
            listItemContainersProvider,
            eventProvider,
            eventGroupProvider,
            foodStandListItemProvider,
            locationColorServiceProvider,
            favoritesProvider);
    this.detailFragmentViewProvider =
        DetailFragmentView_Factory.create(a.a.c_2.a(), locationColorServiceProvider);
    this.scoringProvider =
        a.a.a_2.a(ConnectionBoundFactory.create(firebaseConnectionProvider));
    this.detailFragmentPresenterFactoryProvider =
        DetailPresenterFactory_Factory.create(
            allSessionsProvider, scoringProvider, favoritesProvider);
    this.eventDetailFragmentViewProvider = EventDetailViewFactory.create(a.a.c_2.a());
    this.eventDetailFragmentPresenterProvider =
        EventDetailPresenterFactory.create(
            a.a.c_2.a(),
            eventProvider,
            allSessionsProvider,
            locationsProvider,
            foodStandsProvider);
    this.requestFragmentViewProvider = RequestViewFactory.create(a.a.c_2.a());
    // The Firebase module receives the application context, because provideContextProvider holds
    // the value stored by AndroidModule.
    this.provideGoogleAnalyticsProvider =
        a.a.a_2.a(
            FirebaseModuleGoogleAnalyticsFactory.create(
                builder.firebaseModule, provideContextProvider));
    // Not wrapped, but pageViewServiceProvider wraps its result, so only the one instance held
    // there is used through it.
    this.analyticsServiceProvider =
        SessionServiceFactory.create(
            provideGoogleAnalyticsProvider, eventProvider, userInfoProvider);
    this.pageViewServiceProvider =
        a.a.a_2.a(
            UserSessionServiceFactory.create(
                firebaseConnectionProvider, analyticsServiceProvider, eventProvider));
    this.requestFragmentPresenterProvider =
        RequestPresenterFactory.create(a.a.c_2.a(), pageViewServiceProvider);
    this.changeEventAdapterProvider =
        ChangeEventAdapter_Factory.create(
            a.a.c_2.a(), EventViewHolderFactory_Factory.create());
    this.changeEventFragmentViewProvider =
        ChangeEventFragmentView_Factory.create(a.a.c_2.a(), changeEventAdapterProvider);
    this.allEventsProvider =
        a.a.a_2.a(
            EventSourceFactory.create(firebaseConnectionProvider, demoPreferencesProvider));
    this.changeEventFragmentPresenterProvider =
        ChangeEventFragmentPresenter_Factory.create(
            a.a.c_2.a(), allEventsProvider, eventProvider);
    this.tableFragmentViewProvider =
        TableViewFactory.create(a.a.c_2.a(), locationColorServiceProvider);
    this.tableFragmentPresenterProvider =
        TablePresenterFactory.create(
            a.a.c_2.a(),
            allSessionsProvider,
            locationColorServiceProvider,
            favoritesProvider,
            locationsProvider);
    this.mapFragmentViewProvider =
        MapFragmentViewFactory.create(a.a.c_2.a());
    this.mapFragmentPresenterProvider =
        MapFragmentPresenterFactory.create(a.a.c_2.a(), eventProvider);
    this.foodStandDetailFragmentViewProvider =
        FoodStandDetailViewFactory.create(a.a.c_2.a());
    this.foodStandDetailFragmentPresenterFactoryProvider =
        FoodStandDetailPresenterFactoryFactory.create(foodStandsProvider);
  }

  @Override
  public ChangeEventFragmentPresenter getChangeEventFragmentPresenter() {
    return changeEventFragmentPresenterProvider.get();
  }

  @Override
  public ChangeEventFragment getChangeEventFragmentView() {
    return changeEventFragmentViewProvider.get();
  }

  @Override
  public DemoPreferences getDemoPreferences() {
    return demoPreferencesProvider.get();
  }

  @Override
  public DetailPresenterFactory getDetailFragmentPresenterFactory() {
    // Builds a new factory on every call from the shared instances. The same classes are also held
    // in detailFragmentPresenterFactoryProvider, but that provider is not used here.
    return new DetailPresenterFactory(
        allSessionsProvider.get(), scoringProvider.get(), favoritesProvider.get());
  }

  @Override
  public DetailFragment2 getDetailFragmentView() {
    return detailFragmentViewProvider.get();
  }

  @Override
  public EventDetailPresenter getEventDetailFragmentPresenter() {
    return eventDetailFragmentPresenterProvider.get();
  }

  @Override
  public EventFragment getEventDetailFragmentView() {
    return eventDetailFragmentViewProvider.get();
  }

  @Override
  public EventGroupProvider getEventGroupProvider() {
    return eventGroupProvider.get();
  }

  @Override
  public CurrentEvent getEventProvider() {
    return eventProvider.get();
  }

  @Override
  public FoodStandDetailPresenterFactory getFoodStandDetailFragmentPresenterFactory() {
        // A new factory on each call, wrapping the single shared food stands repository.
        return new FoodStandDetailPresenterFactory(foodStandsProvider.get());
    }

  @Override
  public FoodStandFragment getFoodStandDetailFragmentView() {
    return foodStandDetailFragmentViewProvider.get();
  }

  @Override
  public Handler getHandler() {
    return provideHandlerProvider.get();
  }

  @Override
  public LocationPagerPresenter getLocationsActivityView() {
    // Each call creates a new ThemeManager over the shared locations repository.
    return new LocationPagerPresenter(allSessionsProvider.get(), locationsProvider.get(),
        new ThemeManager(locationsProvider.get()));
  }

  @Override
  public LoginService getLoginService() {
    return loginServiceProvider.get();
  }

  @Override
  public MapFragmentPresenter getMapFragmentPresenter() {
    return mapFragmentPresenterProvider.get();
  }

  @Override
  public MapFragmentView getMapFragmentView() {
    return mapFragmentViewProvider.get();
  }

  @Override
  public OverviewFragmentPresenterFactory getOverviewFragmentPresenterFactory() {
        // Everything is rebuilt on each call except the wrapped providers. The item and food stand
        // providers and the ThemeManager are new each time, while the session, event and favorites
        // instances are shared.
        return new OverviewFragmentPresenterFactory(new OverviewItemsProvider(nowSessionsProvider.get(),
            upcomingSessionsProvider.get(), laterSessionsProvider.get(), previousSessionsProvider.get()),
            eventProvider.get(),
            eventGroupProvider.get(), new FoodStandListProvider(foodStandsProvider.get()),
            new ThemeManager(locationsProvider.get()), favoritesProvider.get());
    }

  @Override
  public OverviewView getOverviewFragmentView() {
    return overviewFragmentViewProvider.get();
  }

  @Override
  public ScreenTracker getPageViewService() {
    return pageViewServiceProvider.get();
  }

  @Override
  public RequestPresenter getRequestFragmentPresenter() {
    return requestFragmentPresenterProvider.get();
  }

  @Override
  public RequestFragmentView getRequestFragmentView() {
    return requestFragmentViewProvider.get();
  }

  @Override
  public ServiceCoordinator getServiceCenter() {
    return serviceCenterProvider.get();
  }

  @Override
  public TablePresenter getTableFragmentPresenter() {
    return tableFragmentPresenterProvider.get();
  }

  @Override
  public TimetableFragment getTableFragmentView() {
    return tableFragmentViewProvider.get();
  }

  @Override
  public AuthObservable getUserInfoProvider() {
    return userInfoProvider.get();
  }

  public static final class Builder {
    private AndroidModule androidModule;
    private PreferencesModule preferencesModule;
    private FirebaseModule firebaseModule;

    private Builder() {}

    /**
     * Only AndroidModule is required, and it must be supplied by the caller. The preferences and
     * Firebase modules default to new instances when not set.
     */
    public ApplicationComponent build() {
      if (androidModule == null) {
        throw new IllegalStateException(
            AndroidModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder androidModule(AndroidModule androidModule) {
      // d_2.a rejects null here, so a null module fails at set time, not at build().
      this.androidModule = d_2.a(androidModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder dependenciesModule(GsonModule dependenciesModule) {
      // The argument is only null-checked and then dropped; this component uses no GsonModule.
      d_2.a(dependenciesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is only null-checked and then dropped, as with dependenciesModule.
      d_2.a(appModule);
      return this;
    }

    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = d_2.a(preferencesModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = d_2.a(firebaseModule);
      return this;
    }
  }
}
