// Stands in for setup.library.android.core.LibraryInitializer (a set-up library), which is not
// served here: init only records that it ran.
package setup.library.android.core;

import android.content.Context;

public final class LibraryInitializer {

    private static volatile boolean initialized;

    private LibraryInitializer() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Whether init has run. */
    public static boolean isInitialized() {
        return initialized;
    }
}
