/*
 * Dagger factory that builds a new LoginService on each get call from an AuthObservable provider
 * and a FirebaseAuth provider.
 */
package events.onn.android.data.notify;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import events.onn.android.auth.AuthObservable;
import javax.inject.Provider;

public final class LoginServiceFactory implements Factory<LoginService> {
    private final Provider<AuthObservable> arg0Provider;
    private final Provider<FirebaseAuth> arg1Provider;
    public LoginServiceFactory(Provider<AuthObservable> arg0Provider, Provider<FirebaseAuth> arg1Provider) {
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;
        assert arg1Provider != null;
        this.arg1Provider = arg1Provider;
  }

    public static Factory<LoginService> create(Provider<AuthObservable> arg0Provider, Provider<FirebaseAuth> arg1Provider) {
    return new LoginServiceFactory(arg0Provider, arg1Provider);
  }

    @Override
  public LoginService get() {
    // Both providers are queried at call time; the argument order matches the LoginService
    // constructor, with the auth observable first and FirebaseAuth second.
    return new LoginService(arg0Provider.get(), arg1Provider.get());
  }
}
