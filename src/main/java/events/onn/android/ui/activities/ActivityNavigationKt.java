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
    public static final void startNonRootActivity(Activity $receiver, Intent intent) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        if (!($receiver instanceof MainActivity)) {
            Intent mainActivityIntent = MainActivity.Companion.createIntent((Context) $receiver);
            // Combined Intent flag value, applied so the main activity is brought forward instead
            // of stacking a new copy.
            mainActivityIntent.addFlags(67174400);
            $receiver.startActivity(mainActivityIntent);
        }

        $receiver.startActivity(intent);
    }

    public static final void startRateActivity(Activity $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Opens the store URI from resources; startActivity throws if no app handles VIEW for it.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse($receiver.getString(R.string.market_uri)));
        $receiver.startActivity(intent);
    }

    public static final void startRootActivity(Activity $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intent rootActivityIntent = MainActivity.Companion.createIntent((Context) $receiver);
        // FLAG_ACTIVITY_CLEAR_TOP: activities above an existing MainActivity are finished.
        rootActivityIntent.addFlags(67108864);
        $receiver.startActivity(rootActivityIntent);
    }

    public static final void startShareActivity(Activity $receiver, Event event) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // Repeats the line above; the action is only set once in effect.
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TITLE", $receiver.getString(R.string.app_name));
        intent.putExtra("android.intent.extra.SUBJECT", $receiver.getString(R.string.app_name));
        // The message resource takes two format arguments: the event name, then its link.
        String shareMessage = $receiver.getString(R.string.share_message, new Object[]{event.getName(),
                event.getDynamicLink()});
        intent.putExtra("android.intent.extra.TEXT", shareMessage);
        intent.setType("text/plain");
        $receiver.startActivity(intent);
    }
}
