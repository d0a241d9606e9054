/*
 * A shared, stateless callback that accepts each list of locations and discards it.
 */
package events.onn.android.ui.event;

import events.onn.android.model.Location;

import rx.functions.Action1;

import java.util.List;

final class LocationsCallback implements Action1 {
    public static final LocationsCallback INSTANCE = new LocationsCallback();

    @Override
    public void call(Object o) {
        // Casts the raw value to a List, so a value that is not a list throws ClassCastException.
        call((List) o);
    }

    public final void call(List<Location> locations) {
        // Received locations are ignored.
   }
}
