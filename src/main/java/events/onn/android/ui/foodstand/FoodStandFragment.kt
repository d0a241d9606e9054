/*
 * Renders one FoodStand into this fragment's layout for FoodStandDetailPresenter. It also gives
 * the presenter the hosting Activity through the root view's context. start gives the image view a
 * dark background after the base start. hideImageView later clears both its image and its
 * background to transparent. show fills the photo, name, location, the list of sources and the
 * content text, and hides the content when it is null.
 */
package events.onn.android.ui.foodstand

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import events.conference.android.R
import events.conference.android.ResourceIds.Id as ids
import events.onn.android.model.FoodStand
import events.onn.android.ui.mvp.BaseFragment

class FoodStandFragment : BaseFragment<FoodStandDetailPresenter.View, FoodStandDetailPresenter>() {


    override fun getViewId(): Int {
        return R.layout.fragment_detail_foodstand
    }

    override fun getViewModel(): FoodStandDetailPresenter.View {
        return object : FoodStandDetailPresenter.View {
            override fun getActivity(): Activity {
                // The root view's context is cast to Activity, so this relies on the fragment
                // already having a view.
                return rootView?.context as Activity
            }

            override fun show(foodStand: FoodStand) {
                // A failed load shows ic_error_session, cropped to fill the view.
                Glide.with(rootView?.context).load(foodStand.fotoUrl)
                        .error(R.drawable.ic_error_session)
                        .centerCrop()
                        .into(rootView?.findViewById<ImageView>(ids.imageView))

                rootView?.findViewById<TextView>(ids.name)?.setText(foodStand.name)
                rootView?.findViewById<TextView>(ids.location)?.setText(foodStand.locationName)
                // Source URLs are joined one per line with the photo URL last, e.g. ["a","b"] and
                // photo "p" give "a\nb\np"; no source URL gives "p".
                rootView?.findViewById<TextView>(ids.sources)?.setText((foodStand.sourceUrls
                        + foodStand.fotoUrl).joinToString("\n"))

                // Null content hides the content view rather than showing it empty.
                setText(rootView?.findViewById(ids.content), foodStand.content)
            }
        }
    }

    /**
     * Null text hides the view. Non-null text, including an empty string, is shown.
     */
    private fun setText(view: TextView?, text: String?) {
        if (text != null) {
            view?.setText(text)
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Both the image and the background become transparent, which also removes the dark background
     * set in start.
     */
    fun hideImageView() {
        rootView?.findViewById<ImageView>(ids.imageView)?.setImageResource(android.R.color.transparent)
        rootView?.findViewById<ImageView>(ids.imageView)?.setBackgroundResource(android.R.color.transparent)
    }

    override fun prepare(rootView: View) {
    }

    override fun start(presenter: FoodStandDetailPresenter) {
        super.start(presenter)

        // This runs after super.start, so the dark background is set only once the base start has
        // finished.
        rootView?.findViewById<ImageView>(ids.imageView)?.setBackgroundResource(R.color.dark_background)
    }

}
