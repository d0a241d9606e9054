/*
 * Hosts the timetable fragment from TableFragment.create() and logs the timetable page view on
 * every resume. It closes that view on every pause, so the calls alternate as the screen comes and
 * goes.
 */
package events.onn.android.ui.activities

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import events.conference.android.getAppComponent
import events.onn.android.data.notify.ScreenTracker
import events.onn.android.ui.table.TableFragment

/**
 * The timetable of the current event: a column per location.
 */
class TimetableActivity : BaseFragmentActivity() {

    override fun getFragment(): Fragment = TableFragment.create()

    override fun onResume() {
        super.onResume()
        getAppComponent().pageViewService.log(ScreenTracker.ViewType.TIMETABLE)
    }

    override fun onPause() {
        super.onPause()
        getAppComponent().pageViewService.close()
    }

    companion object {
        /**
         * Plain intent; the screen needs no extras.
         */
        fun createIntent(context: Context) = Intent(context, TimetableActivity::class.java)
    }
}
