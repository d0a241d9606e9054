/*
 * Shows the map by loading the presenter's URL into the layout's one image view with Glide;
 * prepare has no setup to do.
 */
package events.onn.android.ui.map

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import events.conference.android.R
import events.onn.android.ui.mvp.BaseFragment

/**
 * One image view that Glide fills from the event's map URL.
 */
class MapFragmentView : BaseFragment<MapFragmentPresenter.MapView, MapFragmentPresenter>() {

    /**
     * MvpFragment inflates this layout and stores it in rootView.
     */
    override fun getViewId(): Int = R.layout.fragment_map

    override fun getViewModel(): MapFragmentPresenter.MapView = object : MapFragmentPresenter.MapView {
        override fun showMap(mapUrl: String?) {
            // rootView is null after deflate, and the lookup can miss; in either case the call
            // does nothing.
            val imageView = rootView?.findViewById<ImageView>(R.id.imageView) ?: return
            Glide.with(imageView.context).load(mapUrl).into(imageView)
        }
    }

    override fun prepare(rootView: View) {
    }
}
