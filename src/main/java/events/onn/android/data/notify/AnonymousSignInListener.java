/*
 * Handles the completion of an anonymous sign-in task: it always logs whether the task succeeded,
 * and only on failure it also logs the task's exception as a warning and shows a short toast on
 * the activity given at construction.
 */
package events.onn.android.data.notify;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class AnonymousSignInListener implements OnCompleteListener<Object> {
    final Activity activity;

    /**
     * The activity is the context for the failure toast, so the listener must be built for an
     * activity that can still show UI when the task finishes.
     */
    AnonymousSignInListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        Timber.d("signInAnonymously:onComplete:" + task.isSuccessful(), new Object[0]);

        if (!task.isSuccessful()) {
            Timber.w("signInAnonymously", task.getException());
            Toast.makeText(this.activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
