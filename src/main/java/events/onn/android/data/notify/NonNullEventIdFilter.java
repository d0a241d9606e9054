/*
 * Shared predicate that passes only non-null event IDs, so an unset preference triggers no lookup.
 */
package events.onn.android.data.notify;

import rx.functions.Func1;

final class NonNullEventIdFilter<T, R> implements Func1<String, Boolean> {
    public static final NonNullEventIdFilter INSTANCE = new NonNullEventIdFilter();

    @Override
    public final Boolean call(String eventId) {
        return (eventId != null) ? Boolean.TRUE : Boolean.FALSE;
    }
}
