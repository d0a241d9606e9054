/*
 * Turns each child of a snapshot into a Location, in order, dropping any child that reads or
 * converts to null.
 */
package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.Location
import rx.functions.Func1

object LocationListMapper : Func1<DataSnapshot, List<Location>> {
  override fun call(t: DataSnapshot): List<Location> {
    return t.children
        .map { it.getValue(FirebaseLocation::class.java)?.toLocation() }
        .filterNotNull()
  }
}
