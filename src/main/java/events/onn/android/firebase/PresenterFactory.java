/*
 * Dagger factory that builds an EventRepository from three stored providers: demo preferences, a
 * FirebaseDatabase and an AuthObservable. Each get() call resolves all three providers and returns
 * a new repository, so nothing is cached here.
 */
package events.onn.android.firebase;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;

import events.onn.android.auth.AuthObservable;
import events.onn.android.storage.DemoPreferences;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<EventRepository> {

    private final Provider<DemoPreferences> demoPreferencesProvider;
    private final Provider<FirebaseDatabase> databaseProvider;
    private final Provider<AuthObservable> authObservableProvider;

    public PresenterFactory(Provider<DemoPreferences> demoPreferencesProvider, Provider<FirebaseDatabase> databaseProvider, Provider<AuthObservable> authObservableProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails with a NullPointerException on the first get().
        assert demoPreferencesProvider != null;
        this.demoPreferencesProvider = demoPreferencesProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert authObservableProvider != null;
        this.authObservableProvider = authObservableProvider;
    }

    public static Factory<EventRepository> create(Provider<DemoPreferences> demoPreferencesProvider, Provider<FirebaseDatabase> databaseProvider, Provider<AuthObservable> authObservableProvider) {
        return new PresenterFactory(demoPreferencesProvider, databaseProvider, authObservableProvider);
    }

    @Override
    public EventRepository get() {
        return new EventRepository(demoPreferencesProvider.get(), databaseProvider.get(), authObservableProvider.get());
    }
}
