// Stands in for com.google.firebase.database.ServerValue (Firebase Realtime Database), which is
// not served here: the placeholder that FirebaseDatabase replaces with the current time when stored.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
