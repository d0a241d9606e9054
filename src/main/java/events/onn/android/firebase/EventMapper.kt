package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.Event
import f.c.d_2

/**
 * Null when the node is absent or fails to convert; getEvent filters those out.
 */
object EventMapper : d_2<a_2, Event?> {
  override fun call(t: a_2): Event? = t.a(FirebaseEvent::class.java)?.toEvent()
}
