/*
 * Builds a new AuthObservable on each get call from the FirebaseAuth its provider returns; create
 * only wraps the constructor.
 */
package events.onn.android.auth;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthObservableFactory implements Factory<AuthObservable> {
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public AuthObservableFactory(Provider<FirebaseAuth> firebaseAuthProvider) {
    assert firebaseAuthProvider != null;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AuthObservable get() {
    // Nothing is cached, so each call gets its own counter, subject and listener.
    return new AuthObservable(firebaseAuthProvider.get());
  }

  public static Factory<AuthObservable> create(Provider<FirebaseAuth> firebaseAuthProvider) {
    return new AuthObservableFactory(firebaseAuthProvider);
  }
}
