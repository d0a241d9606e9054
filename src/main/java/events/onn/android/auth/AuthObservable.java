/*
 * Publishes the signed-in Firebase user as an RxJava stream and attaches a FirebaseAuth state
 * listener only while the stream has subscribers. The listener pushes each auth change into a
 * BehaviorSubject, which replays the latest user to each new subscriber. A subscribe hook and an
 * unsubscribe hook share one counter that decides when the listener is added and removed; callers
 * take the stream from getObservable.
 */
package events.onn.android.auth;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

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
   * Number of live subscriptions, where 0 means the listener is detached. Two subscribers take it
   * to 1 and then 2; when the first leaves it drops to 1 and the listener stays, and when the
   * second leaves it drops to 0 and the listener is removed.
   */
  private int subscriptions;

  /**
   * Held in a field so that the object added on the first subscribe is the same object removed on
   * the last unsubscribe.
   */
  private final FirebaseAuth.AuthStateListener authListener = new FirebaseAuth.AuthStateListener() {
    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
      Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");
      FirebaseUser user = firebaseAuth.getCurrentUser();
      // The user is null after sign-out and is forwarded as is.
      behaviorSubject.onNext(user);
    }
  };

  private final Observable<FirebaseUser> observable;

  public final Observable<FirebaseUser> getObservable() {
      return observable;
  }

  public AuthObservable(FirebaseAuth firebaseAuth) {
      Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");

      this.firebaseAuth = firebaseAuth;

      BehaviorSubject<FirebaseUser> behaviorSubject = BehaviorSubject.create();
      Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject, "BehaviorSubject.create()");
      this.behaviorSubject = behaviorSubject;

      // Subscriptions are made on the Android main thread. The subscribe hook and unsubscribe
      // hook update the counter without a lock, so both are expected on one thread.
      Observable<FirebaseUser> o = behaviorSubject.subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe((Action0) new Action0() {
          @Override
          public final void call() {
              if (AuthObservable.this.subscriptions == 0) {
                  AuthObservable.this.firebaseAuth.addAuthStateListener(AuthObservable.this.authListener);
                  // With no signed-in user, null is pushed at once so the new subscriber gets an
                  // emission. With a user signed in, nothing is pushed here.
                  if (AuthObservable.this.firebaseAuth.getCurrentUser() == null) {
                      AuthObservable.this.behaviorSubject.onNext(null);
                  }
              }
               AuthObservable.this.subscriptions++;
          }
      }).doOnUnsubscribe((Action0) new Action0() {
          @Override
          public final void call() {
              AuthObservable.this.subscriptions--;
              if (AuthObservable.this.subscriptions == 0) {
                  // The subject keeps its last value after removal, so the next first subscriber
                  // may see that older value before any new auth change.
                  AuthObservable.this.firebaseAuth.removeAuthStateListener(AuthObservable.this.authListener);
              }
          }
      });
      Intrinsics.checkExpressionValueIsNotNull((Object)o, "behaviorSubject\n        …  }\n                    }");
      this.observable = o;
  }
}
