// Stands in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database), which
// is not served here: a path in the in-memory tree of FirebaseDatabase that can be written.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    /** A reference below this one; the path may hold several segments ("a/b/c"). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, FirebaseDatabase.childPath(path, pathString));
    }

    /** A new child with a unique key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        // Keys here are the time and a counter, not Firebase's 20-character push ids.
        return child(database.newPushKey());
    }

    /**
     * Stores maps, lists, strings, numbers, booleans or objects (as maps of their fields);
     * ServerValue.TIMESTAMP becomes the current time; null removes the node.
     */
    public void setValue(Object value) {
        database.write(path, FirebaseDatabase.toStored(value));
    }

    public void removeValue() {
        database.write(path, null);
    }
}
