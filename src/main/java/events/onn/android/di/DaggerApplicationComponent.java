/*
 * Implements ApplicationComponent from a chain of providers. Builder.build() supplies defaults for
 * missing modules and then calls the private constructor, which runs initialize() before the
 * component is returned. initialize() connects the Android, preferences and Firebase modules to a
 * shared Firebase connection, then to CurrentEvent, then to repositories and session views, and
 * finally to services and screens. Most getters only call a field's get(). The overview, detail,
 * food-stand and location-pager getters instead build their object directly from shared instances.
 */
package events.onn.android.di;

import android.content.Context;
import android.os.Handler;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import events.onn.android.auth.AuthObservable;
import events.onn.android.auth.AuthObservableFactory;
import events.onn.android.firebase.PresenterFactory;
import events.onn.android.storage.DemoPreferences;
import events.onn.android.storage.PreferencesStoreFactory;
import events.onn.android.repository.ActiveSessions;
import events.onn.android.repository.ActiveSessionsFactory;
import events.onn.android.repository.ConnectionBoundFactory;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.EventRepository;
import events.onn.android.repository.EventRepositoryFactory;
import events.onn.android.repository.EventSessionFactory;
import events.onn.android.repository.EventSourceFactory;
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
import events.onn.android.repository.SessionsProvider;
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
import events.onn.android.data.notify.AnalyticsTracker;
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
import events.onn.android.ui.detail.DetailFragmentView;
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
import events.onn.android.ui.list.adapter.ListItemAdapter;
import events.onn.android.ui.list.adapter.OverviewAdapterFactory;
import events.onn.android.ui.list.item.FoodStandListProvider;
import events.onn.android.ui.list.item.FoodStandListProviderFactory;
import events.onn.android.ui.list.item.OverviewItemsProvider;
import events.onn.android.ui.list.item.OverviewItemsProviderFactory;
import events.onn.android.ui.agenda.holder.AgendaAdapterFactory;
import events.onn.android.ui.request.RequestFragmentView;
import events.onn.android.ui.request.RequestPresenter;
import events.onn.android.ui.request.RequestPresenterFactory;
import events.onn.android.ui.request.RequestViewFactory;
import events.onn.android.ui.table.TablePresenter;
import events.onn.android.ui.table.TablePresenterFactory;
import events.onn.android.ui.table.TableViewFactory;
import events.onn.android.ui.table.TimetableFragment;

import javax.inject.Provider;

/**
 * Wires the providers once in initialize(). Fields wrapped with DoubleCheck.provider are shared per
 * component; the others create a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider field is set once, in initialize(), and not changed afterwards.
   */
  private Provider<Handler> provideHandlerProvider;
  private Provider<Context> provideContextProvider;
  /**
   * Both this field and provideEventSharedPreferencesProvider are RxSharedPreferences providers,
   * built by DemoPreferencesFactory and EventPreferencesFactory respectively. The type alone
   * cannot tell them apart, so pass the correct field by name.
   */
  private Provider<RxSharedPreferences> provideDemoSharedPreferencesProvider;
  private Provider<DemoPreferences> demoPreferencesProvider;
  private Provider<FirebaseAuth> provideAuthProvider;
  private Provider<FirebaseDatabase> provideDatabaseProvider;
  private Provider<AuthObservable> userInfoProvider;
  /**
   * This is fully qualified because repository.EventRepository is imported under the same simple
   * name. It is the firebase package's type, which is distinct from the one eventGroupProvider
   * returns.
   */
  private Provider<events.onn.android.firebase.EventRepository> firebaseConnectionProvider;
  private Provider<RxSharedPreferences> provideEventSharedPreferencesProvider;
  private Provider<CurrentEvent> eventProvider;
  private Provider<LocationsRepository> locationsProvider;
  private Provider<ThemeManager> locationColorServiceProvider;
  private Provider<SessionsProvider> allSessionsProvider;
  private Provider<FavoritesRepository> favoritesProvider;
  private Provider<NotificationScheduler> favoriteNotificationServiceProvider;
  private Provider<EventValidationService> eventValidationServiceProvider;
  private Provider<LoginService> loginServiceProvider;
  private Provider<ServiceCoordinator> serviceCenterProvider;
  private Provider<EventRepository> eventGroupProvider;
  private Provider<LocationPagerPresenter> locationPagerPresenterProvider;
  private Provider<MinuteTicker> minutePassedProvider;
  private Provider<FoodStandsRepository> foodStandsProvider;
  private Provider<AgendaAdapter> viewHolderFactoryProvider;
  private Provider<ListItemAdapter> overviewAdapterProvider;
  private Provider<OverviewView> overviewFragmentViewProvider;
  private Provider<EveryMinuteSessions> everyMinuteAllSessionsProvider;
  private Provider<ActiveSessions> nowSessionsProvider;
  private Provider<TodayEventsObservable> upcomingSessionsProvider;
  private Provider<UpcomingSessions> laterSessionsProvider;
  private Provider<FinishedSessionsProvider> previousSessionsProvider;
  private Provider<OverviewItemsProvider> listItemContainersProvider;
  private Provider<FoodStandListProvider> foodStandListItemProvider;
  private Provider<OverviewFragmentPresenterFactory> overviewFragmentPresenterFactoryProvider;
  private Provider<DetailFragmentView> detailFragmentViewProvider;
  private Provider<SessionScoreRepository> scoringProvider;
  private Provider<DetailPresenterFactory> detailFragmentPresenterFactoryProvider;
  private Provider<EventFragment> eventDetailFragmentViewProvider;
  private Provider<EventDetailPresenter> eventDetailFragmentPresenterProvider;
  private Provider<RequestFragmentView> requestFragmentViewProvider;
  private Provider<GoogleAnalytics> provideGoogleAnalyticsProvider;
  private Provider<AnalyticsTracker> analyticsServiceProvider;
  private Provider<ScreenTracker> pageViewServiceProvider;
  private Provider<RequestPresenter> requestFragmentPresenterProvider;
  private Provider<ChangeEventAdapter> changeEventAdapterProvider;
  private Provider<ChangeEventFragment> changeEventFragmentViewProvider;
  private Provider<SessionRepository> allEventsProvider;
  private Provider<ChangeEventFragmentPresenter> changeEventFragmentPresenterProvider;
  private Provider<TimetableFragment> tableFragmentViewProvider;
  private Provider<TablePresenter> tableFragmentPresenterProvider;
  private Provider<MapFragmentView> mapFragmentViewProvider;
  private Provider<MapFragmentPresenter> mapFragmentPresenterProvider;
  private Provider<FoodStandFragment> foodStandDetailFragmentViewProvider;
  private Provider<FoodStandDetailPresenterFactory> foodStandDetailFragmentPresenterFactoryProvider;

  /**
   * Only Builder.build() calls this private constructor. initialize() finishes before the object
   * escapes, so no getter can see an unset field.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the fields passed to it, so
   * a provider must be assigned before any line that passes it. For example, provideAuthProvider
   * is set just before userInfoProvider uses it; moving it lower would hand AuthObservableFactory
   * a null.
   */
  private void initialize(final Builder builder) {
    // The Handler comes straight from AndroidModule, so MinuteTicker and getHandler() share the
    // single handler given to that module.
    this.provideHandlerProvider =
        DoubleCheck.provider(
            AndroidModuleHandlerFactory.create(builder.androidModule));
    // AndroidModule already returns its stored application context. That one context reaches the
    // demo and event preferences, the favorite notification service and Google Analytics below.
    this.provideContextProvider =
        DoubleCheck.provider(
            AndroidModuleContextFactory.create(builder.androidModule));
    this.provideDemoSharedPreferencesProvider =
        DoubleCheck.provider(
            DemoPreferencesFactory.create(
                builder.preferencesModule, provideContextProvider));
    this.demoPreferencesProvider =
        DoubleCheck.provider(
            PreferencesStoreFactory.create(provideDemoSharedPreferencesProvider));
    // DoubleCheck limits provideDatabase, which turns on persistence, to one call per component.
    // Firebase accepts that setting only before the database instance is otherwise used.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            FirebaseModuleDatabaseFactory.create(builder.firebaseModule));
    this.provideAuthProvider =
        DoubleCheck.provider(FirebaseModuleAuthFactory.create(builder.firebaseModule));
    this.userInfoProvider =
        DoubleCheck.provider(AuthObservableFactory.create(provideAuthProvider));
    // Many repositories below take this shared Firebase connection. It needs demo preferences, the
    // database and the auth observable, all of which are assigned above.
    this.firebaseConnectionProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                demoPreferencesProvider, provideDatabaseProvider, userInfoProvider));
    this.provideEventSharedPreferencesProvider =
        DoubleCheck.provider(
            EventPreferencesFactory.create(
                builder.preferencesModule, provideContextProvider));
    // CurrentEvent combines the Firebase connection with the event preferences. Locations,
    // sessions, event groups and food stands below are each built from this one instance.
    this.eventProvider =
        DoubleCheck.provider(
            SessionProviderFactory.create(
                firebaseConnectionProvider, provideEventSharedPreferencesProvider));
    this.locationsProvider =
        DoubleCheck.provider(
            LocationsRepositoryFactory.create(
                firebaseConnectionProvider, eventProvider));
    // This one is not wrapped with DoubleCheck.provider, so every consumer that calls get() receives a new
    // ThemeManager.
    this.locationColorServiceProvider =
        LocationColorServiceFactory.create(locationsProvider);
    // This main session source also reads demo preferences. everyMinuteAllSessionsProvider, the
    // agenda adapter, the location pager and the table and detail screens all take this single
    // shared instance.
    this.allSessionsProvider =
        DoubleCheck.provider(
            EventSessionFactory.create(
                firebaseConnectionProvider, eventProvider, demoPreferencesProvider));
    this.favoritesProvider =
        DoubleCheck.provider(
            FavoritesRepositoryFactory.create(firebaseConnectionProvider));
    this.favoriteNotificationServiceProvider =
        DoubleCheck.provider(
            FavoriteNotificationServiceFactory.create(
                provideContextProvider,
                locationColorServiceProvider,
                allSessionsProvider,
                favoritesProvider));
    this.eventValidationServiceProvider =
        DoubleCheck.provider(
            EventValidationServiceFactory.create(
                provideDatabaseProvider, provideEventSharedPreferencesProvider));
    this.loginServiceProvider =
        DoubleCheck.provider(LoginServiceFactory.create(userInfoProvider, provideAuthProvider));
    // This combines four services. Three are shared through DoubleCheck, while the ThemeManager
    // provider is passed as it is, unwrapped.
    this.serviceCenterProvider =
        DoubleCheck.provider(
            ServiceCoordinatorFactory.create(
                favoriteNotificationServiceProvider,
                locationColorServiceProvider,
                eventValidationServiceProvider,
                loginServiceProvider));
    this.eventGroupProvider =
        DoubleCheck.provider(
            EventRepositoryFactory.create(firebaseConnectionProvider, eventProvider));
    this.locationPagerPresenterProvider =
        LocationPagerPresenterFactory.create(
            allSessionsProvider, locationsProvider, locationColorServiceProvider);
    // MinuteTicker is built from the shared Handler and kept once per component. The agenda
    // adapter and everyMinuteAllSessionsProvider therefore receive the same ticker.
    this.minutePassedProvider =
        DoubleCheck.provider(MinuteTickerFactory.create(provideHandlerProvider));
    this.foodStandsProvider =
        DoubleCheck.provider(
            FoodStandsRepositoryFactory.create(
                firebaseConnectionProvider, eventProvider));
    // Of the seven dependencies here, all except the ThemeManager provider are
    // DoubleCheck-wrapped. Adapters obtained at different times therefore share CurrentEvent,
    // sessions, ticker, favorites and food stands.
    this.viewHolderFactoryProvider =
        AgendaAdapterFactory.create(
            locationColorServiceProvider,
            eventProvider,
            eventGroupProvider,
            allSessionsProvider,
            minutePassedProvider,
            favoritesProvider,
            foodStandsProvider);
    // MembersInjectors.noOp() takes the place of the first dependency of these factories. The same call
    // appears for every view and presenter factory below.
    this.overviewAdapterProvider =
        OverviewAdapterFactory.create(MembersInjectors.noOp(), viewHolderFactoryProvider);
    this.overviewFragmentViewProvider =
        OverviewFragmentFactory.create(MembersInjectors.noOp(), overviewAdapterProvider);
    // This joins the session source to the minute ticker. The four providers that follow all
    // derive from this single EveryMinuteSessions.
    this.everyMinuteAllSessionsProvider =
        DoubleCheck.provider(
            EveryMinuteSessionsFactory.create(allSessionsProvider, minutePassedProvider));
    // ActiveSessions, TodayEventsObservable, UpcomingSessions and FinishedSessionsProvider are
    // each shared. getOverviewFragmentPresenterFactory passes them to OverviewItemsProvider in
    // this order: active, today, upcoming, finished.
    this.nowSessionsProvider =
        DoubleCheck.provider(ActiveSessionsFactory.create(everyMinuteAllSessionsProvider));
    this.upcomingSessionsProvider =
        DoubleCheck.provider(TodayEventsFactory.create(everyMinuteAllSessionsProvider));
    this.laterSessionsProvider =
        DoubleCheck.provider(UpcomingSessionsFactory.create(everyMinuteAllSessionsProvider));
    this.previousSessionsProvider =
        DoubleCheck.provider(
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
        DetailFragmentView_Factory.create(MembersInjectors.noOp(), locationColorServiceProvider);
    // This SessionScoreRepository is built only from the Firebase connection.
    // getDetailFragmentPresenterFactory passes it to every DetailPresenterFactory.
    this.scoringProvider =
        DoubleCheck.provider(ConnectionBoundFactory.create(firebaseConnectionProvider));
    this.detailFragmentPresenterFactoryProvider =
        DetailPresenterFactory_Factory.create(
            allSessionsProvider, scoringProvider, favoritesProvider);
    this.eventDetailFragmentViewProvider = EventDetailViewFactory.create(MembersInjectors.noOp());
    this.eventDetailFragmentPresenterProvider =
        EventDetailPresenterFactory.create(
            MembersInjectors.noOp(),
            eventProvider,
            allSessionsProvider,
            locationsProvider,
            foodStandsProvider);
    this.requestFragmentViewProvider = RequestViewFactory.create(MembersInjectors.noOp());
    // GoogleAnalytics is obtained from FirebaseModule using the application context and is kept
    // once per component.
    this.provideGoogleAnalyticsProvider =
        DoubleCheck.provider(
            FirebaseModuleGoogleAnalyticsFactory.create(
                builder.firebaseModule, provideContextProvider));
    // AnalyticsTracker is not shared at this level. The ScreenTracker below, which is shared,
    // receives this provider along with the Firebase connection and CurrentEvent.
    this.analyticsServiceProvider =
        SessionServiceFactory.create(
            provideGoogleAnalyticsProvider, eventProvider, userInfoProvider);
    this.pageViewServiceProvider =
        DoubleCheck.provider(
            UserSessionServiceFactory.create(
                firebaseConnectionProvider, analyticsServiceProvider, eventProvider));
    this.requestFragmentPresenterProvider =
        RequestPresenterFactory.create(MembersInjectors.noOp(), pageViewServiceProvider);
    // EventViewHolderFactory_Factory.create() takes no arguments, so the adapter's holder factory
    // depends on nothing else in the graph.
    this.changeEventAdapterProvider =
        ChangeEventAdapter_Factory.create(
            MembersInjectors.noOp(), EventViewHolderFactory_Factory.create());
    this.changeEventFragmentViewProvider =
        ChangeEventFragmentView_Factory.create(MembersInjectors.noOp(), changeEventAdapterProvider);
    // This SessionRepository is built from the Firebase connection and demo preferences, not from
    // CurrentEvent. The change-event presenter receives it together with CurrentEvent.
    this.allEventsProvider =
        DoubleCheck.provider(
            EventSourceFactory.create(firebaseConnectionProvider, demoPreferencesProvider));
    this.changeEventFragmentPresenterProvider =
        ChangeEventFragmentPresenter_Factory.create(
            MembersInjectors.noOp(), allEventsProvider, eventProvider);
    this.tableFragmentViewProvider =
        TableViewFactory.create(MembersInjectors.noOp(), locationColorServiceProvider);
    this.tableFragmentPresenterProvider =
        TablePresenterFactory.create(
            MembersInjectors.noOp(),
            allSessionsProvider,
            locationColorServiceProvider,
            favoritesProvider,
            locationsProvider);
    this.mapFragmentViewProvider =
        MapFragmentViewFactory.create(MembersInjectors.noOp());
    this.mapFragmentPresenterProvider =
        MapFragmentPresenterFactory.create(MembersInjectors.noOp(), eventProvider);
    this.foodStandDetailFragmentViewProvider =
        FoodStandDetailViewFactory.create(MembersInjectors.noOp());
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

  /**
   * Each call builds a new factory over the shared sessions, scoring and favorites instances. Two
   * callers therefore get distinct factories that read the same data.
   */
  @Override
  public DetailPresenterFactory getDetailFragmentPresenterFactory() {
    return new DetailPresenterFactory(
        allSessionsProvider.get(), scoringProvider.get(), favoritesProvider.get());
  }

  @Override
  public DetailFragmentView getDetailFragmentView() {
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
  public EventRepository getEventGroupProvider() {
    return eventGroupProvider.get();
  }

  @Override
  public CurrentEvent getEventProvider() {
    return eventProvider.get();
  }

  /**
   * Each call builds a new factory, but every one wraps the same shared FoodStandsRepository.
   */
  @Override
  public FoodStandDetailPresenterFactory getFoodStandDetailFragmentPresenterFactory() {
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

  /**
   * Each call creates a new presenter and a new ThemeManager. locationsProvider.get() runs twice
   * but returns the same LocationsRepository both times, because that provider is
   * DoubleCheck-wrapped.
   */
  @Override
  public LocationPagerPresenter getLocationPagerPresenter() {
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
        // Builds the object tree by hand. A new OverviewItemsProvider takes the four shared
        // session views in active, today, upcoming, finished order, and a new
        // FoodStandListProvider and ThemeManager are created. The shared CurrentEvent,
        // EventRepository and FavoritesRepository are passed in alongside them.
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

  /**
   * Collects modules before build(). Each setter returns this for chaining, and calling the same
   * setter again replaces the module set earlier.
   */
  public static final class Builder {
    private AndroidModule androidModule;
    private PreferencesModule preferencesModule;
    private FirebaseModule firebaseModule;

    private Builder() {}

    /**
     * Missing optional modules are written into this builder itself. A second build() therefore
     * reuses the same PreferencesModule and FirebaseModule, yet creates a new component with its
     * own shared instances; for example, two builds yield two separate CurrentEvent objects.
     */
    public ApplicationComponent build() {
      // AndroidModule has no no-argument constructor, so it cannot be defaulted like the others.
      // Building without it throws IllegalStateException naming the class.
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
      // checkNotNull rejects null here, so a null module fails at set time, not at build().
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder dependenciesModule(GsonModule dependenciesModule) {
      // A null argument still throws here, even though the module is discarded and the builder
      // state stays the same.
      Preconditions.checkNotNull(dependenciesModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * This replaces the PreferencesModule that build() would otherwise create. A null argument is
     * rejected at once.
     */
    public Builder preferencesModule(PreferencesModule preferencesModule) {
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }
  }
}
