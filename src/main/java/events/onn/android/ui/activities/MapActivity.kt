/*
 * Hosts the map fragment and logs the map page view while the screen is in front, closing it again
 * on each pause.
 */
package events.onn.android.ui.activities

import android.content.Context
import android.content.Intent
import android.support.v4.app.Fragment
import events.conference.android.getAppComponent
import events.onn.android.data.notify.ScreenTracker
import events.onn.android.ui.map.MapFragment

/**
 * The map image of the current event.
 */
class MapActivity : BaseFragmentActivity() {

    /**
     * The presenter behind this fragment follows the current event, so this screen needs no
     * extras.
     */
    override fun getFragment(): Fragment = MapFragment()

    override fun onResume() {
        super.onResume()
        getAppComponent().pageViewService.log(ScreenTracker.ViewType.MAP)
    }

    override fun onPause() {
        super.onPause()
        getAppComponent().pageViewService.close()
    }

    companion object {
        /**
         * Plain intent without extras.
         */
        fun createIntent(context: Context) = Intent(context, MapActivity::class.java)
    }
}
