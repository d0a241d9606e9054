// Stands in for com.google.firebase.auth.FirebaseAuth (Firebase Auth), which is not served here:
// a plain sign-in with no accounts and no server. No user at first; anonymous sign-in makes a
// user with a new random uid and tells the auth state listeners.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final String UID_CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Tells the listener the current state at once and then on every change. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // The listener is called here at once on this thread; Firebase calls auth state listeners
        // on the main thread.
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Signs in a new user with a new random uid; the task reports success. */
    public Task<AuthResult> signInAnonymously() {
        // Every call makes a new user; Firebase returns the anonymous user already signed in, if
        // there is one.
        final FirebaseUser user = new FirebaseUser(newUid());
        currentUser = user;
        notifyListeners();
        return new SucceededTask();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder(28);
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private static final class SucceededTask extends Task<AuthResult> {
        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public Exception getException() {
            return null;
        }
    }
}
