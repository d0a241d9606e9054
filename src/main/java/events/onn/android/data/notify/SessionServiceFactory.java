package events.onn.android.data.notify;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import events.onn.android.auth.AuthObservable;
import events.onn.android.repository.CurrentEvent;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsTracker on each get call from three providers: the
 * GoogleAnalytics instance, the CurrentEvent and the AuthObservable. Nothing is cached here, so
 * each call yields a separate tracker unless the binding is scoped elsewhere.
 */
public final class SessionServiceFactory implements Factory<AnalyticsTracker> {
    private final Provider<GoogleAnalytics> arg0Provider;
    private final Provider<CurrentEvent> arg1Provider;
    private final Provider<AuthObservable> arg2Provider;
    public SessionServiceFactory(Provider<GoogleAnalytics> arg0Provider,
                                 Provider<CurrentEvent> arg1Provider,
                                 Provider<AuthObservable> arg2Provider) {
        // The asserts reject null providers only when assertions are enabled; with them off, a
        // null provider fails later inside get.
        assert arg0Provider != null;
        this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
        assert arg2Provider != null;
        this.arg2Provider = arg2Provider;
    }

    public static Factory<AnalyticsTracker> create(Provider<GoogleAnalytics> arg0Provider,
                                                   Provider<CurrentEvent> arg1Provider,
                                                   Provider<AuthObservable> arg2Provider) {
        return new SessionServiceFactory(arg0Provider, arg1Provider, arg2Provider);
    }

    @Override
    public AnalyticsTracker get() {
        // Providers are read in declaration order and passed straight to the AnalyticsTracker
        // constructor, whose parameter order they must match.
        return new AnalyticsTracker(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
    }
}
