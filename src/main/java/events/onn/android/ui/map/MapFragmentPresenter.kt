/*
 * Keeps one subscription to the current event while the view is started, handing each emitted
 * event's map URL to the view on the main thread.
 */
package events.onn.android.ui.map

import events.onn.android.repository.CurrentEvent
import events.onn.android.ui.mvp.MvpPresenter
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Shows the map image of the current event, following event changes.
 */
class MapFragmentPresenter(private val eventProvider: CurrentEvent) : MvpPresenter<MapFragmentPresenter.MapView>() {

    private var subscription: Subscription? = null

    /**
     * MvpPresenter.start has set viewModel before this runs; the ?. call skips any emission that
     * arrives once it is cleared.
     */
    override fun onStart() {
        subscription = eventProvider.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel?.showMap(it.mapUrl) }
    }

    override fun onStop() {
        // Runs before stop() clears viewModel, so no emission reaches a dropped view after this.
        subscription?.unsubscribe()
        subscription = null
    }

    interface MapView {
        fun showMap(mapUrl: String?)
    }
}
