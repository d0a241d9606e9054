package events.onn.android.data.notify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a ServiceCoordinator from providers of the notification scheduler,
 * theme manager, event validation service and login service. Each get call asks all four providers
 * again, so whatever those providers construct is created at that moment, including the
 * subscription EventValidationService opens in its constructor.
 */
public final class ServiceCoordinatorFactory implements Factory<ServiceCoordinator> {
    private final Provider<NotificationScheduler> arg0Provider;
    private final Provider<ThemeManager> arg1Provider;
    private final Provider<EventValidationService> arg2Provider;
    private final Provider<LoginService> arg3Provider;
    public ServiceCoordinatorFactory(Provider<NotificationScheduler> arg0Provider,
                                     Provider<ThemeManager> arg1Provider,
                                     Provider<EventValidationService> arg2Provider,
                                     Provider<LoginService> arg3Provider) {
    // The asserts only reject null providers when assertions are enabled; otherwise the null is
    // stored and get fails on it.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
        assert arg2Provider != null;
        this.arg2Provider = arg2Provider;
        assert arg3Provider != null;
        this.arg3Provider = arg3Provider;
  }

    /**
     * Static shorthand for the constructor, returned as the Factory interface.
     */
    public static Factory<ServiceCoordinator> create(Provider<NotificationScheduler> arg0Provider,
                                                     Provider<ThemeManager> arg1Provider,
                                                     Provider<EventValidationService> arg2Provider,
                                                     Provider<LoginService> arg3Provider) {
    return new ServiceCoordinatorFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

    @Override
  public ServiceCoordinator get() {
    // The argument order must match the ServiceCoordinator constructor: scheduler, theme manager,
    // validation service, login service.
    return new ServiceCoordinator(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }
}
