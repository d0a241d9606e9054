/*
 * Base for activities that need a signed-in user: each subclass, on creation, asks the app
 * component's login service to make sure a user is logged in, and holds a FirebaseAuth handle and
 * auth-state listener that subclasses set and read through the accessors.
 */
package events.onn.android.ui.activities.auth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import events.conference.android.AndroidExtensionsKt;

public abstract class BaseAuthActivity extends AppCompatActivity
{
    public FirebaseAuth auth;

    public FirebaseAuth.AuthStateListener authListener;

    public final FirebaseAuth getAuth()
    {
        return auth;
    }

    public final FirebaseAuth.AuthStateListener getAuthListener()
    {
        return authListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including re-creation from saved state, so no subclass skips the
        // login check.
        AndroidExtensionsKt.getAppComponent(this).getLoginService().assureLoggedIn(this);
    }

    public final void setAuth(FirebaseAuth auth)
    {
        this.auth = auth;
    }

    public final void setAuthListener(FirebaseAuth.AuthStateListener authListener)
    {
        this.authListener = authListener;
    }
}
