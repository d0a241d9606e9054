// Stands in for tracking.sdk.client.android.TrackingSdk (a tracking SDK), which is not served
// here: initialize does nothing; nothing is tracked.
package tracking.sdk.client.android;

import android.content.Context;

public final class TrackingSdk {

    private TrackingSdk() {
    }

    public static void initialize(Context context, Object... kits) {
    }
}
