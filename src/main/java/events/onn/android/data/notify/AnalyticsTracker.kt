/*
 * Sends analytics event hits and screen-view hits through a Google Analytics tracker tied to the
 * current user and event. The constructor subscribes to both providers and keeps their latest
 * values in fields. getTracker reads those fields and, once both are known, creates a tracker for
 * that event and user pair or reuses the cached one. Until both values have arrived, trackEvent
 * and trackScreen drop their hits without sending anything.
 */
package events.onn.android.data.notify

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import events.onn.android.auth.AuthObservable
import events.onn.android.model.Event
import events.onn.android.repository.CurrentEvent
import events.onn.android.data.notify.ScreenTracker.ViewType

class AnalyticsTracker(private val googleAnalytics: GoogleAnalytics, eventProvider: CurrentEvent, val userInfoProvider: AuthObservable) {
    private var event: Event? = null
    private var userId: String? = null
    private var trackers: MutableMap<String, Tracker> = mutableMapOf()

    init {
        userInfoProvider.observable
            .filter { it != null }
            .subscribe { userId = it!!.uid }

        eventProvider.observable
            .subscribe { event = it }
    }

    private fun getProperty() = "UA-XXXXXXXX-X"

    /**
     * Reads the fields into locals once, so the null checks and the cache key use the same values.
     * The key joins the event id and the uid, so "e1" and "u9" give "e1u9". A tracker already
     * cached under that key is returned unchanged.
     */
    private fun getTracker(): Tracker? {
        val userId = userId
        val event = event

        if (userId == null || event == null) {
            return null
        }

        val key = "${event.id}$userId"

        val optionalTracker = trackers[key]
        if (optionalTracker != null) {
            return optionalTracker
        } else {
            val newTracker = googleAnalytics.newTracker(this.getProperty())
            newTracker.setAnonymizeIp(true)
            newTracker.set("&uid", userId)
            newTracker.setAppName(this.event?.id)
            // setSessionTimeout takes seconds, so 60 * 5 ends an analytics session after five idle
            // minutes.
            newTracker.setSessionTimeout(60 * 5)

            trackers[key] = newTracker
            return newTracker
        }
    }

    fun trackEvent(category: String, action: String, label: String? = null, value: Long? = null) {
        val tracker = getTracker()
        if (tracker != null) {
            val builder = HitBuilders.EventBuilder()
            builder.setCategory(category)
            builder.setAction(action)

            if (label != null) {
                builder.setLabel(label)
            }

            if (value != null) {
                builder.setValue(value)
            }

            tracker.send(builder.build())
        }
    }

    fun trackScreen(viewType: ViewType, suffix: String? = null) {
        val tracker = getTracker()
        if (tracker != null) {
            val screenSuffix = if (suffix == null) "" else "-" + suffix
            tracker.setScreenName(viewType.name + screenSuffix)

            tracker.send(HitBuilders.ScreenViewBuilder().build())
            // The screen name is set on the cached tracker, so it is cleared after the hit to keep
            // it off later event hits.
            tracker.setScreenName(null)
        }
    }
}
