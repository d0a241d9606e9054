package events.onn.android.data.notify;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

import events.onn.android.auth.AuthObservable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Makes sure a user is signed in, falling back to anonymous sign-in when none is present.
 */
public final class LoginService {
    private final AuthObservable userInfoProvider;
    private final FirebaseAuth firebaseAuth;

    public LoginService(AuthObservable userInfoProvider, FirebaseAuth firebaseAuth) {
        Intrinsics.checkParameterIsNotNull(userInfoProvider, "userInfoProvider");
        Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");
        this.userInfoProvider = userInfoProvider;
        this.firebaseAuth = firebaseAuth;
    }

    /**
     * The completion listener is tied to the activity and reports failure with a toast there.
     */
    private final void signInAnon(Activity activity) {
        firebaseAuth.c()
                .a(activity, (com.google.android.gms.d.a_2) new AnonymousSignInListener(activity));
    }

    public final void assureLoggedIn(final Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Reacts to the user the auth stream emits and signs in anonymously when that user is
        // null. It does nothing when a user is already present.
        userInfoProvider.getObservable().c()
                .a(new f.c.b_2<com.google.firebase.auth.j>() {
                    @Override
                    public final void call(com.google.firebase.auth.j user) {
                        if (user == null) signInAnon(activity);
                    }
                });
    }
}
