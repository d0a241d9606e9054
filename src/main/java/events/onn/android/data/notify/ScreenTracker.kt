/*
 * Reports screen views to the event repository and to an analytics tracker, grouping consecutive
 * views under one generated session id. log records a view as the open trace and sends it right
 * away. close only queues that trace; ten seconds later it is sent as a close, but only if no
 * other view was logged in the meantime. After a close goes out, the next log starts a new session
 * id.
 */
package events.onn.android.data.notify

import events.onn.android.firebase.EventRepository
import events.onn.android.repository.CurrentEvent
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit

class ScreenTracker(
        private val firebaseConnection: EventRepository,
        private val analyticsService: AnalyticsTracker,
        eventProvider: CurrentEvent
) {
    enum class ViewType {
        OVERVIEW,
        LOCATION,
        MAP,
        TIMETABLE,
        MY_SCHEDULE,
        EVENT_DETAILS,
        SESSION_DETAILS,
        FOOD,
        FOOD_DETAILS,
        SPLASH,
        REQUEST
    }

    data class Details(
            val action: TraceAction,
            val viewType: ViewType,
            val eventId: String,
            val value: String? = null,
            val appSessionId: String,
            val client: String = "Android"
    )

    enum class TraceAction {
        OPEN,
        CLOSE
    }

    /**
     * This id is reused across log calls until a delayed close goes through; null means the next
     * log generates a new UUID.
     */
    private var appSessionId: String? = null

    private var eventId: String = ""

    private val closeObservable: PublishSubject<Details> = PublishSubject.create()
    private var openTrace: Details? = null

    init {
        // Updated on every emission; each trace carries whichever event id was last received when
        // log ran.
        eventProvider.observable.subscribe { eventId = it.id }
        // Close traces are handled after 10 seconds on the main thread and only sent if that view is still the open one
        closeObservable.delay(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { if (openTrace == it) {
            firebaseConnection.informView(it.copy(action = TraceAction.CLOSE))
            openTrace = null
            appSessionId = null
        }
        }
    }

    fun log(viewType: ViewType, value: String? = null) {
        appSessionId = appSessionId ?: UUID.randomUUID().toString()
        Details(TraceAction.OPEN, viewType, eventId, value, appSessionId!!).also {
            // Details is a data class, so equality compares every field; logging the same view,
            // value, event and session twice in a row sends nothing the second time.
            if (it != openTrace) {
                openTrace = it
                firebaseConnection.informView(it)
                analyticsService.trackScreen(viewType, value)
            }
        }
    }

    fun close() {
        // Does nothing when no view is open; otherwise it only queues the close handled in init.
        openTrace?.let { closeObservable.onNext(it) }
    }
}
