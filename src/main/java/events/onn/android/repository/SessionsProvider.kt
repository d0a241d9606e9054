/*
 * Publishes the session list of the current event and looks up single sessions, passing both
 * through the same demo-date shift. For each event emitted, the fetched sessions stay paired with
 * that event, so filterIllegalDates can check them against the event's own dates before demoDate
 * moves them. For an event from 09:00 to 18:00 on one day, a session two days later is dropped,
 * because its begin minus one day is not before the event end. The list is then sorted twice.
 * Because sortedWith is stable, the final list is ordered by begin time, with ties ordered by
 * location id.
 */
package events.onn.android.repository

import events.onn.android.firebase.EventRepository
import events.onn.android.model.Event
import events.onn.android.model.Session
import events.onn.android.storage.DemoPreferences
import org.joda.time.LocalDate
import rx.Observable
import rx.subjects.BehaviorSubject

class SessionsProvider(internal val firebaseConnection: EventRepository, eventProvider: CurrentEvent, private val demoPreferences: DemoPreferences) {

    val observable = RefCountedSource(BehaviorSubject.create<List<Session>>()).wrap {
        eventProvider.observable
            .flatMap { event ->
                firebaseConnection.getSessions(event.id).map {
                    Pair(event, it)
                }
            }
            .map { filterIllegalDates(it.first, it.second) }
            .map { demoDate(it) }
            .map { it.sortedWith(Comparator { session1: Session, session2: Session -> session1.locationId.compareTo(session2.locationId) }) }
            .map { it.sortedWith(Comparator { session1: Session, session2: Session -> (session1.begin.millis - session2.begin.millis).toInt() }) }
    }

    // Moves every session to today's date, keeping its time of day and duration
    internal fun demoDate(list: List<Session>): List<Session> = list.map {
        if (demoPreferences.shouldOverrideDate()) {
            val duration = it.end.millis - it.begin.millis
            // For example, a session running from 14:00 to 15:30 becomes 14:00 to 15:30 today. Its
            // end is rebuilt from the saved 90-minute duration.
            val begin = it.begin.withYear(LocalDate.now().year).withMonthOfYear(LocalDate.now().monthOfYear).withDayOfMonth(LocalDate.now().dayOfMonth)

            val end = begin.plus(duration)

            it.copy(begin = begin, end = end)
        } else {
            it
        }
    }

    /**
     * Drops only sessions whose begin or end lies more than one day outside the event's dates, so
     * a session of a one-day event is kept.
     */
    internal fun filterIllegalDates(event: Event, list: List<Session>): List<Session> = list
        .filter { it.begin.plusDays(1).isAfter(event.begin) }
        .filter { it.begin.minusDays(1).isBefore(event.end) }
        .filter { it.end.plusDays(1).isAfter(event.begin) }
        .filter { it.end.minusDays(1).isBefore(event.end) }

    /**
     * Only the demo shift is applied here, so a single session shows the same times it has in the
     * list.
     */
    fun getSession(eventId: String, sessionId: String): Observable<Session> = firebaseConnection
        .getSession(eventId, sessionId)
        .map { demoDate(listOf(it))[0] }
}
