/*
 * Hosts the event detail fragment and reports the event-details page view while the screen is in
 * front. It logs on every resume and closes on every pause, so the two calls alternate.
 */
package events.onn.android.ui.activities

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import events.conference.android.getAppComponent
import events.onn.android.data.notify.ScreenTracker
import events.onn.android.ui.event.EventDetailFragment

/**
 * The details of the current event and the buttons to its screens.
 */
class EventDetailsActivity : BaseFragmentActivity() {

    /**
     * Returns a new fragment on each call.
     */
    override fun getFragment(): Fragment = EventDetailFragment()

    override fun onResume() {
        super.onResume()
        getAppComponent().pageViewService.log(ScreenTracker.ViewType.EVENT_DETAILS)
    }

    override fun onPause() {
        super.onPause()
        getAppComponent().pageViewService.close()
    }

    companion object {
        /**
         * Callers start this screen with this plain intent, which takes no extras.
         */
        fun createIntent(context: Context) = Intent(context, EventDetailsActivity::class.java)
    }
}
