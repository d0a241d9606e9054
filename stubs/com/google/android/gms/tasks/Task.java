// Stands in for com.google.android.gms.tasks.Task (Play services tasks), which is not served here.
// Every task made by the stand-ins is already complete, so a completion listener is told at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<T> {

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    /** Tells the listener at once (the task is complete) and returns this task. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // Runs the listener at once on this thread and ignores the activity; Play services posts
        // it to the main thread.
        listener.onComplete(this);
        return this;
    }
}
