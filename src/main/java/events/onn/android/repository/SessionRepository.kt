package events.onn.android.repository

import events.onn.android.firebase.EventRepository
import events.onn.android.model.Event
import events.onn.android.storage.DemoPreferences
import f.e_2
import f.j.a_2
import f.j.c_2
import org.a.a.o

class SessionRepository(firebaseConnection: EventRepository,
                        private val demoPreferences: DemoPreferences) {

  // events from Firebase, date-shifted when requested and sorted by begin
  val observable: e_2<List<Event>> = RefCountedSource(a_2.j<List<Event>>() as c_2<List<Event>, List<Event>>).wrap {
    firebaseConnection.allEvents
      .d { demoDate(it) }
      .d { sessions -> sessions.sortedWith(Comparator { a, b -> if (a.begin.a(b.begin)) 1 else if (b.begin.a(a.begin)) -1 else 0 }) }
  }

  private fun demoDate(sessions: List<Event>): List<Event> {
    return sessions.map { event ->
        if (!demoPreferences.shouldOverrideDate()) {
          event
        } else {
          // Length is kept: an event from 10:00 to 11:30 moved to today still ends 90 minutes
          // after its new begin.
          val duration = event.end.j_() - event.begin.j_()
          // Only the date fields are replaced with today's values; time of day stays.
          val begin = event.begin.f(o.a().e())
            .g(o.a().f())
            .h(o.a().g())
          val end = begin.b(duration)
          event.copy(begin = begin, end = end)
        }
      }
  }
}
