// Stands in for com.google.android.gms.tasks.OnCompleteListener (Play services tasks), which is
// not served here: told when a Task is complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
