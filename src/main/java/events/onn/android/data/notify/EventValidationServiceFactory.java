/*
 * Dagger factory that builds a new EventValidationService on each get call, reading the database
 * and shared-preferences instances from its two providers at that moment. Because the service
 * subscribes to the stored event ID in its constructor, every get starts another watch.
 */
package events.onn.android.data.notify;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventValidationServiceFactory implements Factory<EventValidationService> {
    private final Provider<FirebaseDatabase> arg0Provider;
    private final Provider<RxSharedPreferences> arg1Provider;
    public EventValidationServiceFactory(Provider<FirebaseDatabase> arg0Provider, Provider<RxSharedPreferences> arg1Provider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
  }

    public static Factory<EventValidationService> create(Provider<FirebaseDatabase> arg0Provider,
                                                         Provider<RxSharedPreferences> arg1Provider) {
    return new EventValidationServiceFactory(arg0Provider, arg1Provider);
  }

    @Override
  public EventValidationService get() {
    return new EventValidationService(arg0Provider.get(), arg1Provider.get());
  }
}
