/*
 * Supplies the map screen's presenter and view from the app component; MvpFragment calls both
 * methods when it creates its view and then starts them together.
 */
package events.onn.android.ui.map

import events.onn.android.di.ApplicationComponent
import events.onn.android.ui.mvp.MvpFragment

class MapFragment : MvpFragment<MapFragmentPresenter.MapView, MapFragmentPresenter, MapFragmentView>() {

    override fun createPresenter(appComponent: ApplicationComponent): MapFragmentPresenter = appComponent.mapFragmentPresenter

    override fun createView(appComponent: ApplicationComponent): MapFragmentView = appComponent.mapFragmentView
}
