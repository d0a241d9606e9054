package events.onn.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import events.conference.android.R;
import events.onn.android.model.Event;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigationKt {
    /**
     * Opens a screen above MainActivity so that back always returns to it, even when started from
     * elsewhere.
     */
    public static final void startNonRootActivity(Activity activity, Intent intent) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (!(activity instanceof MainActivity)) {
            Intent mainActivityIntent = MainActivity.Companion.createIntent((Context) activity);
            // Combined Intent flag value, applied so the main activity is brought forward instead
            // of stacking a new copy.
            mainActivityIntent.addFlags(67174400);
            activity.startActivity(mainActivityIntent);
        }

        activity.startActivity(intent);
    }

    public static final void startRateActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Opens the store URI from resources; startActivity throws if no app handles VIEW for it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.market_uri)));
        activity.startActivity(intent);
    }

    public static final void startRootActivity(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intent rootActivityIntent = MainActivity.Companion.createIntent((Context) activity);
        // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing MainActivity are finished.
        rootActivityIntent.addFlags(67108864);
        activity.startActivity(rootActivityIntent);
    }

    public static final void startShareActivity(Activity activity, Event event) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Repeats the line above; the action is only set once in effect.
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TITLE", activity.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
        // The message resource takes two format arguments: the event name, then its link.
        String shareMessage = activity.getString(R.string.share_message, new Object[]{event.getName(),
                event.getDynamicLink()});
        intent.putExtra("android.intent.extra.TEXT", shareMessage);
        intent.setType("text/plain");
        activity.startActivity(intent);
    }
}
