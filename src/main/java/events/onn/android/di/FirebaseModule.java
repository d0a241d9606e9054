/*
 * Supplies Firebase auth, the Firebase database and Google Analytics, each from its library's
 * getInstance call.
 */
package events.onn.android.di;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseModule {

    public FirebaseAuth provideAuth() {
        return FirebaseAuth.getInstance();
    }

    public FirebaseDatabase provideDatabase() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        // Firebase allows this only before other use of the database instance.
        db.setPersistenceEnabled(true);
        return db;
    }

    public GoogleAnalytics provideGoogleAnalytics(Context context) {
        return GoogleAnalytics.getInstance(context);
    }
}
