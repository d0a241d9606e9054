/*
 * Hosts the change-event fragment in the shared fragment activity and reports a page view to the
 * app component's page view service: it logs on each resume and closes on each pause, so the two
 * calls alternate.
 */
package events.onn.android.ui.activities

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import events.conference.android.getAppComponent
import events.onn.android.data.notify.ScreenTracker
import events.onn.android.ui.changeevent.ChangeEventFragmentFactory

/**
 * Lists every event; choosing one makes it the current event.
 */
class ChangeEventActivity : BaseFragmentActivity() {

    /**
     * BaseFragmentActivity shows whatever Fragment this returns.
     */
    override fun getFragment(): Fragment = ChangeEventFragmentFactory()

    override fun onResume() {
        super.onResume()
        getAppComponent().pageViewService.log(ScreenTracker.ViewType.SPLASH)
    }

    override fun onPause() {
        super.onPause()
        getAppComponent().pageViewService.close()
    }

    companion object {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, ChangeEventActivity::class.java)
    }
}
