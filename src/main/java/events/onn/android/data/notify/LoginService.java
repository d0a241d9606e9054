/*
 * Makes sure a Firebase user exists. assureLoggedIn reads the first value from the auth observable
 * and, only when that user is null, starts an anonymous sign-in whose outcome
 * AnonymousSignInListener handles for the same activity.
 */
package events.onn.android.data.notify;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import events.onn.android.auth.AuthObservable;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class LoginService {
    private final AuthObservable userInfoProvider;
    private final FirebaseAuth firebaseAuth;

    public LoginService(AuthObservable userInfoProvider, FirebaseAuth firebaseAuth) {
        Intrinsics.checkParameterIsNotNull(userInfoProvider, "userInfoProvider");
        Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");
        this.userInfoProvider = userInfoProvider;
        this.firebaseAuth = firebaseAuth;
    }

    private final void signInAnon(Activity activity) {
        // Passing the activity to addOnCompleteListener ties the listener to that activity's
        // lifecycle, so the result is dropped if the activity stops first.
        firebaseAuth.signInAnonymously()
                .addOnCompleteListener(activity, (OnCompleteListener) new AnonymousSignInListener(activity));
    }

    public final void assureLoggedIn(final Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // first() takes only the current auth state and then ends the subscription, so one call
        // triggers at most one sign-in attempt and later sign-outs are not handled here.
        userInfoProvider.getObservable().first()
                .subscribe(new Action1<FirebaseUser>() {
                    @Override
                    public final void call(FirebaseUser user) {
                        if (user == null) signInAnon(activity);
                    }
                });
    }
}
