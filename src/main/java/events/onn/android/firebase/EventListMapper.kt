/*
 * Turns each child of a snapshot into an Event, in order, dropping any child that reads or
 * converts to null.
 */
package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.Event
import rx.functions.Func1

object EventListMapper : Func1<DataSnapshot, List<Event>> {
  override fun call(t: DataSnapshot): List<Event> {
    return t.children
        .map { it.getValue(FirebaseEvent::class.java)?.toEvent() }
        .filterNotNull()
  }
}
