package events.onn.android.data.notify;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new EventValidationService on every get, which starts another watch of the stored
 * event ID.
 */
public final class EventValidationServiceFactory implements Factory<EventValidationService> {
    private final Provider<com.google.firebase.database.f_2> arg0Provider;
    private final Provider<com.c.a.a.d_2> arg1Provider;
    /**
     * The asserts guard against null only when assertions are enabled.
     */
    public EventValidationServiceFactory(Provider<com.google.firebase.database.f_2> arg0Provider, Provider<com.c.a.a.d_2> arg1Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
  }

    public static Factory<EventValidationService> create(Provider<com.google.firebase.database.f_2> arg0Provider,
                                                         Provider<com.c.a.a.d_2> arg1Provider) {
    return new EventValidationServiceFactory(arg0Provider, arg1Provider);
  }

    @Override
  public EventValidationService get() {
    // The argument order must match the constructor: the database first, then the preferences.
    return new EventValidationService(arg0Provider.get(), arg1Provider.get());
  }
}
