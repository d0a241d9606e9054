package events.onn.android.data.notify;

import dagger.internal.Factory;
import events.onn.android.firebase.EventRepository;
import events.onn.android.repository.CurrentEvent;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ScreenTracker on each get call from an EventRepository, an
 * AnalyticsTracker and a CurrentEvent provider. Each call asks all three providers again, so a
 * fresh AnalyticsTracker may be built too, depending on how that provider works.
 */
public final class UserSessionServiceFactory implements Factory<ScreenTracker> {
    private final Provider<EventRepository> arg0Provider;
    private final Provider<AnalyticsTracker> arg1Provider;
    private final Provider<CurrentEvent> arg2Provider;
    public UserSessionServiceFactory(Provider<EventRepository> arg0Provider,
                                     Provider<AnalyticsTracker> arg1Provider,
                                     Provider<CurrentEvent> arg2Provider) {
    // The asserts only catch null providers when assertions are enabled.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
        assert arg2Provider != null;
        this.arg2Provider = arg2Provider;
  }

    public static Factory<ScreenTracker> create(Provider<EventRepository> arg0Provider,
                                                Provider<AnalyticsTracker> arg1Provider,
                                                Provider<CurrentEvent> arg2Provider) {
    return new UserSessionServiceFactory(arg0Provider, arg1Provider, arg2Provider);
  }

    @Override
  public ScreenTracker get() {
    // The argument order must match the ScreenTracker constructor: repository, analytics tracker,
    // current event.
    return new ScreenTracker(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }
}
