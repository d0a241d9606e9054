// Stands in for io.fabric.sdk.android.Fabric, which is not served here: with does nothing;
// nothing is tracked.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Returns nothing here; Fabric's with returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
