/*
 * Reads one snapshot as a FirebaseEvent and converts it, giving null when the snapshot holds no
 * value.
 */
package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.Event
import rx.functions.Func1

object EventMapper : Func1<DataSnapshot, Event?> {
  override fun call(t: DataSnapshot): Event? = t.getValue(FirebaseEvent::class.java)?.toEvent()
}
