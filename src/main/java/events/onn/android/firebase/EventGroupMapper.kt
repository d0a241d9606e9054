package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.EventGroup
import f.c.d_2

/**
 * Absent nodes are not handled here.
 */
object EventGroupMapper : d_2<a_2, EventGroup> {
  override fun call(t: a_2): EventGroup = t.a(EventGroup::class.java)
}
