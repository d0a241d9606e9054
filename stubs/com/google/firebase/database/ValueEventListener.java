// Stands in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database),
// which is not served here: told the value at a path when added and on every change of it.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
