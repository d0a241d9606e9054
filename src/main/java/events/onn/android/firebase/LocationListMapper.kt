package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.Location
import f.c.d_2

/**
 * Unconvertible locations are dropped; no locations gives an empty list.
 */
object LocationListMapper : d_2<a_2, List<Location>> {
  override fun call(t: a_2): List<Location> {
    return t.d()
        .map { it.a(FirebaseLocation::class.java)?.toLocation() }
        .filterNotNull()
  }
}
