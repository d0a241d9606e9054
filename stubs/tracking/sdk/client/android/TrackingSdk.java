// Stands in for tracking.sdk.client.android.TrackingSdk (a tracking SDK), which is not served
// here: initialize only records that it ran; nothing is tracked.
package tracking.sdk.client.android;

import android.content.Context;

public final class TrackingSdk {

    private static volatile boolean initialized;

    private TrackingSdk() {
    }

    public static void initialize(Context context, Object... kits) {
        initialized = true;
    }

    /** Whether initialize has run. */
    public static boolean isInitialized() {
        return initialized;
    }
}
