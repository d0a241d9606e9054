/*
 * Hosts an overview narrowed by the filter carried in its intent. It titles the toolbar from a
 * string resource id in the same intent and logs a page view chosen by that filter. Both extras
 * are written only by createIntent, so callers must build the intent there.
 */
package events.onn.android.ui.activities

import android.content.Context
import android.content.Intent
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import events.conference.android.getAppComponent
import events.onn.android.data.notify.ScreenTracker
import events.onn.android.ui.overview.OverviewFilter
import events.onn.android.ui.overview.OverviewFragment

/**
 * An overview narrowed by a filter (my schedule, food stands) under its own title.
 */
class SecondaryOverviewActivity : BaseFragmentActivity() {

    /**
     * Re-read from the intent on each access. The filter travels as its enum name, so !! throws
     * when the extra is absent and valueOf throws on a name OverviewFilter lacks.
     */
    private val filter get() = OverviewFilter.valueOf(intent.getStringExtra(FILTER_KEY)!!)

    override fun getFragment(): Fragment = OverviewFragment.create(filter)

    override fun setToolbarTitle(eventName: String?) {
        // The event name passed in is ignored; the title comes from the resource id in the intent.
        super.setToolbarTitle(getString(intent.getIntExtra(TITLE_KEY, 0)))
    }

    override fun onResume() {
        super.onResume()
        // Example: FAVORITES logs MY_SCHEDULE, FOOD logs FOOD, and any other filter such as
        // LOCATION falls to OVERVIEW.
        val viewType = when (filter) {
            OverviewFilter.FAVORITES -> ScreenTracker.ViewType.MY_SCHEDULE
            OverviewFilter.FOOD -> ScreenTracker.ViewType.FOOD
            else -> ScreenTracker.ViewType.OVERVIEW
        }
        getAppComponent().pageViewService.log(viewType)
    }

    override fun onPause() {
        super.onPause()
        getAppComponent().pageViewService.close()
    }

    companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val FILTER_KEY = "FILTER_KEY"

        /**
         * title must be a string resource id, and filter is stored by name for the filter property
         * to parse back.
         */
        fun createIntent(context: Context, @StringRes title: Int, filter: OverviewFilter): Intent =
                Intent(context, SecondaryOverviewActivity::class.java)
                        .putExtra(TITLE_KEY, title)
                        .putExtra(FILTER_KEY, filter.name)
    }
}
