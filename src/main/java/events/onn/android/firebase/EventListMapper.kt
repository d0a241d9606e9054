package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.Event
import f.c.d_2

/**
 * Children that fail to convert are skipped, so an empty node yields an empty list.
 */
object EventListMapper : d_2<a_2, List<Event>> {
  override fun call(t: a_2): List<Event> {
    return t.d()
        .map { it.a(FirebaseEvent::class.java)?.toEvent() }
        .filterNotNull()
  }
}
