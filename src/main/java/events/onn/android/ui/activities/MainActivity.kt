/*
 * Hosts the overview with filter ALL and logs the overview page view on resume, closing it on
 * pause like the other screens. The stored-event check runs in onCreate only, after the base
 * setup. So it happens once each time the activity is created, not each time the user returns to
 * it.
 */
package events.onn.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import events.conference.android.getAppComponent
import events.onn.android.data.notify.ScreenTracker
import events.onn.android.ui.overview.OverviewFilter
import events.onn.android.ui.overview.OverviewFragment

/**
 * The launcher: the overview of the current event. With no current event stored it opens Change
 * event first.
 */
class MainActivity : BaseFragmentActivity() {

    /**
     * ALL combines the current event, the overview sections and the event group; see
     * OverviewFragmentPresenterFactory.create.
     */
    override fun getFragment(): Fragment = OverviewFragment.create(OverviewFilter.ALL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ChangeEventActivity is started on top without finishing this one, so leaving that screen
        // comes back to this overview.
        if (!getAppComponent().eventProvider.isAnEventIdSet) {
            startActivity(ChangeEventActivity.createIntent(this))
        }
    }

    override fun onResume() {
        super.onResume()
        getAppComponent().pageViewService.log(ScreenTracker.ViewType.OVERVIEW)
    }

    override fun onPause() {
        super.onPause()
        getAppComponent().pageViewService.close()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)
    }
}
