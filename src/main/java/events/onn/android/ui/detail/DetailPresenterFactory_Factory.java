/*
 * Supplies DetailPresenterFactory objects. Each get call takes one SessionsProvider, one
 * SessionScoreRepository and one FavoritesRepository from its providers and passes them, in that
 * order, to a new factory. The numbers in the field names follow constructor positions, so
 * arg2Provider holds the third argument even though it is declared second. create only wraps the
 * constructor.
 */
package events.onn.android.ui.detail;

import dagger.internal.Factory;

import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.SessionScoreRepository;
import events.onn.android.repository.SessionsProvider;

import javax.inject.Provider;

public final class DetailPresenterFactory_Factory implements Factory<DetailPresenterFactory> {

    private final Provider<SessionsProvider> arg0Provider;
    private final Provider<FavoritesRepository> arg2Provider;
    private final Provider<SessionScoreRepository> arg1Provider;

    public DetailPresenterFactory_Factory(Provider<SessionsProvider> arg0Provider, Provider<SessionScoreRepository> arg1Provider, Provider<FavoritesRepository> arg2Provider) {
        assert arg0Provider != null;
        this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
        assert arg2Provider != null;
        this.arg2Provider = arg2Provider;
    }

    @Override
    public DetailPresenterFactory get() {
        // Builds a new factory on every call; whether the repositories are shared depends on what
        // the providers return.
        return new DetailPresenterFactory(this.arg0Provider.get(), this.arg1Provider.get(), this.arg2Provider.get());
    }

    /**
     * allSessionsProvider becomes arg0Provider, scoringProvider arg1Provider and favoritesProvider
     * arg2Provider.
     */
    public static Factory<DetailPresenterFactory> create(Provider<SessionsProvider> allSessionsProvider, Provider<SessionScoreRepository> scoringProvider, Provider<FavoritesRepository> favoritesProvider) {
        return new DetailPresenterFactory_Factory(allSessionsProvider, scoringProvider, favoritesProvider);
    }
}
