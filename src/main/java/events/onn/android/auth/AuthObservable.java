package events.onn.android.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;

/**
 * Emits the current Firebase user.
 * The auth state listener is only registered while the observable has subscribers.
 */
public final class AuthObservable {

  private final FirebaseAuth firebaseAuth;
  private final BehaviorSubject<FirebaseUser> behaviorSubject;

  /**
   * Counts the live subscribers; the listener is attached when the count rises from zero and
   * removed when it falls back to zero.
   */
  private int subscriptions;

  private final FirebaseAuth.AuthStateListener authListener = new FirebaseAuth.AuthStateListener() {
    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
      Intrinsics.b(firebaseAuth, "firebaseAuth");
      FirebaseUser user = firebaseAuth.a();
      // The subject keeps the latest user, so a late subscriber gets it at once.
      behaviorSubject.a_(user);
    }
  };

  private final Observable<FirebaseUser> observable;

  public final Observable<FirebaseUser> getObservable() {
      return observable;
  }

  public AuthObservable(FirebaseAuth firebaseAuth) {
      Intrinsics.b(firebaseAuth, "firebaseAuth");

      this.firebaseAuth = firebaseAuth;

      BehaviorSubject<FirebaseUser> behaviorSubject = BehaviorSubject.j();
      Intrinsics.a((Object)behaviorSubject, "BehaviorSubject.create()");
      this.behaviorSubject = behaviorSubject;

      // Subscribers are observed on the Android main thread. The subscribe hook and unsubscribe
      // hook update the counter without a lock, so both are expected on one thread.
      Observable<FirebaseUser> o = behaviorSubject.b(AndroidSchedulers.a()).a((Action0) new Action0() {
          @Override
          public final void call() {
              if (AuthObservable.this.subscriptions == 0) {
                  AuthObservable.this.firebaseAuth.a(AuthObservable.this.authListener);
                  // Emits null when no one is signed in, so subscribers still get a first value;
                  // with a user present, the listener's own callback supplies it.
                  if (AuthObservable.this.firebaseAuth.a() == null) {
                      AuthObservable.this.behaviorSubject.a_(null);
                      Unit unit = Unit.INSTANCE;
                  }
              }
               AuthObservable.this.subscriptions++;
          }
      }).b((Action0) new Action0() {
          @Override
          public final void call() {
              AuthObservable.this.subscriptions--;
              if (AuthObservable.this.subscriptions == 0) {
                  AuthObservable.this.firebaseAuth.b(AuthObservable.this.authListener);
              }
          }
      });
      Intrinsics.a((Object)o, "behaviorSubject\n        …  }\n                    }");
      this.observable = o;
  }
}
