// Stands in for com.google.firebase.database.Query (Firebase Realtime Database), which is not
// served here: a location in the in-memory tree of FirebaseDatabase that value listeners watch.
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Tells the listener the current value at once, on the calling thread, and again on every
     * change of that value.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Firebase delivers even the first value later, on the main thread.
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }
}
