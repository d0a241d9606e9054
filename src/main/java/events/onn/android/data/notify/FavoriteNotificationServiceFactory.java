/*
 * Dagger factory that builds a NotificationScheduler from four providers: the context, a
 * ThemeManager, a SessionsProvider and a FavoritesRepository. It keeps no instance of its own, so
 * each get call asks every provider again and constructs a fresh scheduler.
 */
package events.onn.android.data.notify;

import android.content.Context;

import dagger.internal.Factory;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.SessionsProvider;
import javax.inject.Provider;

public final class FavoriteNotificationServiceFactory implements Factory<NotificationScheduler> {
    private final Provider<Context> arg0Provider;
    private final Provider<ThemeManager> arg1Provider;
    private final Provider<SessionsProvider> arg2Provider;
    private final Provider<FavoritesRepository> arg3Provider;
    public FavoriteNotificationServiceFactory(Provider<Context> arg0Provider,
                                              Provider<ThemeManager> arg1Provider,
                                              Provider<SessionsProvider> arg2Provider,
                                              Provider<FavoritesRepository> arg3Provider) {
    // Assertions only run when enabled, so with them off a null provider is stored and fails only
    // when get dereferences it.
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
     * Static shorthand for the constructor that hands the result back typed as the Factory
     * interface.
     */
    public static Factory<NotificationScheduler> create(Provider<Context> arg0Provider,
                                                        Provider<ThemeManager> arg1Provider,
                                                        Provider<SessionsProvider> arg2Provider,
                                                        Provider<FavoritesRepository> arg3Provider) {
    return new FavoriteNotificationServiceFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

    @Override
  public NotificationScheduler get() {
    // Arguments are passed in provider order, which must match the NotificationScheduler
    // constructor's parameter order: context, theme manager, sessions, favorites.
    return new NotificationScheduler(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }
}
