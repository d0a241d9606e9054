/*
 * Orders Event objects by their begin value. Kotlin compareValues places null before any non-null
 * value, and a non-Event argument fails the cast.
 */
package events.onn.android.repository;

import events.onn.android.model.Event;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class BeginComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) ((Event) a).getBegin(), (Comparable) ((Event) b).getBegin());
    }

}
