package events.onn.android.repository;

import rx.functions.Func1;

/**
 * Skips unset event ids.
 */
final class CurrentEventLoader$1 implements Func1<String, Boolean> {
    /**
     * Filters out null ids, so nothing is fetched for an unset preference.
     */
    public static final CurrentEventLoader$1 INSTANCE = new CurrentEventLoader$1();

    public final Boolean call(String it) {
        return it != null;
    }

    CurrentEventLoader$1() {
    }

}
