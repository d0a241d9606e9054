/*
 * Renders one Event into this fragment's layout and turns its buttons into links to other screens.
 * The presenter calls show on the object from getViewModel, which fills the logo, name, location,
 * date text and description, then calls setupButtons. setupButtons uses the root view's context as
 * the hosting Activity, so each button opens its screen on top of that Activity or closes it. show
 * does nothing while rootView is null, so the view must exist before the presenter calls it.
 * prepare is empty, so all binding happens in show.
 */
package events.onn.android.ui.event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import events.conference.android.R
import events.conference.android.ResourceIds.Id as ids
import events.onn.android.model.Event
import events.onn.android.ui.activities.LocationsActivity
import events.onn.android.ui.activities.MapActivity
import events.onn.android.ui.activities.SecondaryOverviewActivity
import events.onn.android.ui.activities.TimetableActivity
import events.onn.android.ui.activities.ActivityNavigationKt.startNonRootActivity
import events.onn.android.ui.activities.ActivityNavigationKt.startShareActivity
import events.onn.android.ui.mvp.BaseFragment
import events.onn.android.ui.overview.OverviewFilter
import events.onn.android.ui.activities.LocationsActivity.Companion as LocationsActivityCompanion

class EventFragment : BaseFragment<EventDetailPresenter.View, EventDetailPresenter>() {


    override fun getViewId(): Int {
        return R.layout.fragment_event
    }

    override fun getViewModel(): EventDetailPresenter.View {
        return object : EventDetailPresenter.View {
            override fun show(event: Event) {
                // Without a root view there is nothing to fill, and the event is dropped rather
                // than stored for later.
                val view = rootView ?: return;

                // logo
                val logoView = view.findViewById<ImageView>(ids.imageView)
                // The gradient is the view's background, which is separate from the image drawable
                // that Glide loads into the same view below.
                logoView.background = ContextCompat.getDrawable(view.context, R.drawable.black_gradient)

                Glide.with(view.context).load(event.logoUrl).centerCrop().into(logoView)

                view.findViewById<TextView>(ids.name)?.setText(event.name)
                view.findViewById<TextView>(ids.location)?.setText(event.locationName)

                // same day: only the start date is shown
                if (org.joda.time.Days.daysBetween(event.begin, event.end).days == 0) {
                    view.findViewById<TextView>(ids.time)?.text = org.joda.time.format.DateTimeFormat.mediumDate().print(event.begin)
                } else {
                    // Multi-day events show both dates in medium style joined by " - ".
                    view.findViewById<TextView>(ids.time)?.text = org.joda.time.format.DateTimeFormat.mediumDate().print(event.begin) + " - " + org.joda.time.format.DateTimeFormat.mediumDate().print(event.end)
                }

                // A null description hides the field instead of leaving an empty gap.
                setText(view.findViewById(ids.description), event.description)
                setupButtons(view, event)
            }
        }
    }

    /**
     * Null text sets the view to GONE. Any non-null text, even an empty string, is set and made
     * VISIBLE. A null view is ignored.
     */
    private fun setText(view: TextView?, text: String?) {
        if (text != null) {
            view?.setText(text)
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    private fun setupButtons(view: View, event: Event) {
        // The cast assumes the root view's context is an Activity. Every listener below uses it to
        // start screens or to finish it.
        val activity = view.context as Activity

        // Home finishes the current Activity, which returns to the screen below it instead of
        // starting a new one.
        view.findViewById<LinearLayout>(ids.viewHome).setOnClickListener({
            activity.finish()
        })

        view.findViewById<LinearLayout>(ids.viewTimetable).setOnClickListener({
            startNonRootActivity(activity, TimetableActivity.createIntent(activity))
        })

        view.findViewById<LinearLayout>(ids.viewMySchedule).setOnClickListener({
            startNonRootActivity(activity, SecondaryOverviewActivity.createIntent(activity, R.string.my_schedule, OverviewFilter.FAVORITES))
        })

        view.findViewById<LinearLayout>(ids.viewLocations).setOnClickListener({
            startNonRootActivity(activity, LocationsActivityCompanion.createIntent(activity, ""))
        })

        view.findViewById<LinearLayout>(ids.viewShare).setOnClickListener({
            startShareActivity(activity, event)
        })

        // The map entry is visible only when mapUrl has non-whitespace text. The click listener is
        // attached either way.
        view.findViewById<FrameLayout>(ids.viewMapRoot).visibility =
                if (!event.mapUrl.isNullOrBlank()) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(ids.viewMap).setOnClickListener({
            startNonRootActivity(activity, MapActivity.createIntent(activity))
        })


        // The food entry's visibility follows hasFoodStandInfo. Its listener opens the overview
        // filtered to FOOD.
        view.findViewById<FrameLayout>(ids.viewFoodRoot).visibility =
                if (event.hasFoodStandInfo) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(ids.viewFood).setOnClickListener({
            startNonRootActivity(activity, SecondaryOverviewActivity.createIntent(activity, R.string.food_stand, OverviewFilter.FOOD))
        })

        view.findViewById<LinearLayout>(ids.viewWeb).setOnClickListener({
            // event.url is handed to any app that accepts ACTION_VIEW for the parsed Uri.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
        })
    }

    override fun prepare(rootView: View) {
    }

}
