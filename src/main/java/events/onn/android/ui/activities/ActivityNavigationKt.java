/*
 * Static helpers that open screens from any activity. A non-root screen is started on top of the
 * main activity, and the root screen clears everything above an existing main activity. The other
 * two open the store listing or a plain-text share. Each uses the given activity to call
 * startActivity, and the Kotlin null checks throw if an argument is null.
 */
package events.onn.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import events.conference.android.R;
import events.onn.android.model.Event;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigationKt {
    public static final void startNonRootActivity(Activity activity, Intent intent) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // On MainActivity the extra intent is skipped and the target goes straight on top.
        // Otherwise MainActivity is started first and the target second, which leaves MainActivity
        // beneath the target in the back stack.
        if (!(activity instanceof MainActivity)) {
            Intent mainActivityIntent = MainActivity.Companion.createIntent(activity);
            // Brings the main activity forward instead of stacking a new copy.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainActivityIntent);
        }

        activity.startActivity(intent);
    }

    public static final void startRateActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The store address comes from the market_uri string resource and goes to whatever handles
        // ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.market_uri)));
        activity.startActivity(intent);
    }

    public static final void startRootActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intent rootActivityIntent = MainActivity.Companion.createIntent(activity);
        // Activities above an existing MainActivity are finished.
        rootActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(rootActivityIntent);
    }

    public static final void startShareActivity(Activity activity, Event event) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // share_message is formatted with two arguments in order: the event's name, then its
        // dynamic link.
        String shareMessage = activity.getString(R.string.share_message, new Object[]{event.getName(),
                event.getDynamicLink()});
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.setType("text/plain");
        activity.startActivity(intent);
    }
}
