// Stands in for com.google.firebase.auth.FirebaseUser (Firebase Auth), which is not served here:
// a signed-in user known only by a uid.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
