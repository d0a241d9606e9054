// Stands in for setup.library.android.core.LibraryInitializer (a set-up library), which is not
// served here: init does nothing.
package setup.library.android.core;

import android.content.Context;

public final class LibraryInitializer {

    private LibraryInitializer() {
    }

    public static void init(Context context) {
    }
}
