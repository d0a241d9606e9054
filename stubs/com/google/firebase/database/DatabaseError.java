// Stands in for com.google.firebase.database.DatabaseError (Firebase Realtime Database), which is
// not served here. The in-memory database never cancels a listener, so none is ever made by it.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
