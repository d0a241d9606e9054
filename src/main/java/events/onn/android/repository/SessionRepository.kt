/*
 * Publishes the event list as an Observable. Firebase events pass through demoDate, which can move
 * each one to today, and then through a newest-first sort. The date switch is read from
 * DemoPreferences on each emission, so toggling it takes effect on the next update.
 */
package events.onn.android.repository

import events.onn.android.firebase.EventRepository
import events.onn.android.model.Event
import events.onn.android.storage.DemoPreferences
import org.joda.time.LocalDate
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.Subject

class SessionRepository(firebaseConnection: EventRepository,
                        private val demoPreferences: DemoPreferences) {

  // events from Firebase, date-shifted when requested and sorted by begin, latest first
  val observable: Observable<List<Event>> = RefCountedSource(BehaviorSubject.create<List<Event>>() as Subject<List<Event>, List<Event>>).wrap {
    firebaseConnection.getAllEvents()
      .map { demoDate(it) }
      .map { sessions -> sessions.sortedWith(Comparator { a, b -> if (a.begin.isBefore(b.begin)) 1 else if (b.begin.isBefore(a.begin)) -1 else 0 }) }
  }

  private fun demoDate(sessions: List<Event>): List<Event> {
    return sessions.map { event ->
        if (!demoPreferences.shouldOverrideDate()) {
          event
        } else {
          // Keeping the length in millis lets end follow the moved begin: 22:00–23:30 on a past
          // day becomes 22:00–23:30 today.
          val duration = event.end.millis - event.begin.millis
          // Only year, month and day change; the time of day and the zone stay as they were.
          val begin = event.begin.withYear(LocalDate.now().year)
            .withMonthOfYear(LocalDate.now().monthOfYear)
            .withDayOfMonth(LocalDate.now().dayOfMonth)
          val end = begin.plus(duration)
          event.copy(begin = begin, end = end)
        }
      }
  }
}
