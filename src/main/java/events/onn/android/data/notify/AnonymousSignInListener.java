package events.onn.android.data.notify;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the result of anonymous sign-in, and on failure logs the exception and shows a short toast.
 */
public final class AnonymousSignInListener implements com.google.android.gms.d.a_2<Object> {
    final Activity $activity;

    AnonymousSignInListener(Activity activity) {
        this.$activity = activity;
    }

    @Override
    public void onComplete(com.google.android.gms.d.e_2<Object> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        g.a.a_2.a("signInAnonymously:onComplete:" + task.a(), new Object[0]);

        // Success only logs. Failure shows a toast, so the activity must still be usable as a
        // Context.
        if (!task.a()) {
            g.a.a_2.c("signInAnonymously", task.c());
            Toast.makeText((Context) this.$activity, (CharSequence) "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
