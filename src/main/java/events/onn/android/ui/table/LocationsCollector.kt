/*
 * Appends each list of locations it receives to the mutable list passed in.
 */
package events.onn.android.ui.table

import events.onn.android.model.Location
import rx.functions.Action1

internal class LocationsCollector(val locations: MutableList<Location>) : Action1<List<Location>> {
    override fun call(t1: List<Location>) {
        locations.addAll(t1)
    }
}
