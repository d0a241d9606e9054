/*
 * Draws a timetable grid with location headers across the top, hour labels down the side, and one
 * column of session blocks per location laid over a column of hourly background rows. The
 * presenter sends a TableContent through the view model's show, which clears and rebuilds the
 * headers, the time labels and the session columns. Each builder adds one item per Runnable posted
 * to the root view and posts itself again until done, so the work runs as separate main-thread
 * messages. prepare links header scrolling to content scrolling, and deflate removes that link and
 * releases the favorite subscriptions. Block heights and gaps are minutes divided by 60, times the
 * per-hour dimension.
 */
package events.onn.android.ui.table

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import events.conference.android.R
import events.onn.android.model.Location
import events.onn.android.data.notify.ThemeManager
import events.conference.android.layoutInflater
import events.conference.android.showToast
import events.onn.android.ui.mvp.BaseFragment
import org.joda.time.DateTime
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

/**
 * locationColorService supplies the primary color of each header and the tint color of each
 * session block.
 */
class TimetableFragment(val locationColorService: ThemeManager)
    : BaseFragment<TablePresenter.TableView, TablePresenter>() {

    /**
     * Kept as a field so deflate can remove the same listener instance that prepare registered.
     */
    var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * The shown sessions' favorite subscriptions, released when the table is shown again or
     * deflated.
     */
    private val favoriteSubscriptions = CompositeSubscription()

    override fun getViewId(): Int {
        return R.layout.fragment_table
    }

    override fun prepare(rootView: View) {
        // Copies the content scroll view's scrollX and scrollY to the header scroll view on each
        // content scroll, keeping the header columns above their session columns.
        onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            rootView.findViewById<HorizontalScrollView>(R.id.headerHorScrollView).scrollTo(
                    rootView.findViewById<HorizontalScrollView>(R.id.contentHorScrollView).scrollX, rootView.findViewById<HorizontalScrollView>(R.id.contentHorScrollView).scrollY)
        }
        rootView.findViewById<HorizontalScrollView>(R.id.contentHorScrollView).getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener)
        // Returning true consumes every touch on the header, so it cannot be scrolled directly and
        // only moves through the listener above.
        rootView.findViewById<HorizontalScrollView>(R.id.headerHorScrollView).setOnTouchListener { v, event -> true }
    }

    override fun getViewModel(): TablePresenter.TableView {
        // Each method reads rootView when called and skips its work when the view is null.
        return object : TablePresenter.TableView {

            override fun show(tableContent: TablePresenter.TableContent) {
                val view = rootView
                if (view != null) {
                    setLocationHeaders(view, tableContent.locations)
                    setTimeLabels(view, tableContent.begin, tableContent.end)
                    setSessions(view, tableContent)
                }
            }

            override fun showInvalidDatesMessage() {
                val view = rootView
                if (view != null) {
                    view.showToast(R.string.timetable_date_error)
                }
            }

            override fun getActivity(): Activity {
                // The activity is taken from the inflated root view's context.
                return rootView?.context as Activity
            }
        }
    }

    override fun deflate() {
        // Safe calls let deflate run when the view was never inflated; this removes the stored
        // instance from prepare.
        rootView?.findViewById<HorizontalScrollView>(R.id.contentHorScrollView)?.getViewTreeObserver()?.removeOnScrollChangedListener(onScrollChangedListener)
        // clear unsubscribes every favorite subscription but keeps the composite open for later
        // shows.
        favoriteSubscriptions.clear()
        super.deflate()
    }

    private fun setLocationHeaders(view: View, locations: List<Location>) {
        view.findViewById<LinearLayout>(R.id.locationsLayout).removeAllViews()
        // Needed because the posted Runnable reads the location at index n without a size check.
        if (locations.isEmpty()) return
        var n = 0
        // For 3 locations the first run adds header 0 and posts again, the second adds header 1
        // and posts again, and the third adds header 2, stops because n is 3.
        view.post(object : Runnable {
            override fun run() {
                val location = locations.get(n++)
                val header = view.layoutInflater.inflate(R.layout.table_item_location_header, view.findViewById<LinearLayout>(R.id.locationsLayout), false)
                header.findViewById<TextView>(R.id.textView).text = location.name
                header.setBackgroundColor(locationColorService.getPrimaryColor(location.id, view.context))
                header.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The presenter is read at click time, so a click after detaching is
                        // ignored.
                        val pres = presenter
                        if (pres != null) {
                            pres.onLocationClicked(location)
                        }
                    }
                })
                view.findViewById<LinearLayout>(R.id.locationsLayout).addView(header)
                if (n < locations.size)
                    view.post(this)
            }
        })
    }

    private fun setTimeLabels(view: View, begin: DateTime, end: DateTime) {
        view.findViewById<LinearLayout>(R.id.timeLayout).removeAllViews()
        // hoursBetween counts whole hours only, and labels go from hour 0 to hours inclusive;
        // 09:00 to 12:30 gives 3, so four labels: 09:00, 10:00, 11:00, 12:00.
        val hours = Hours.hoursBetween(begin, end).hours
        var i = 0
        // With no empty check, the first run always adds a label at begin; if hours is 0 or
        // negative, it stops there.
        view.post(object : Runnable {
            override fun run() {
                val timeView = view.layoutInflater.inflate(R.layout.table_item_time, view.findViewById<LinearLayout>(R.id.timeLayout), false)
                timeView.findViewById<TextView>(R.id.textView).text = DateTimeFormat.shortTime().print(begin.plusHours(i))
                view.findViewById<LinearLayout>(R.id.timeLayout).addView(timeView)
                i++
                if (i <= hours)
                    view.post(this)
            }
        })
    }

    private fun setSessions(view: View, tableContent: TablePresenter.TableContent) {
        view.findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        view.findViewById<LinearLayout>(R.id.contentLayoutBackground).removeAllViews()
        // Drops the previous show's favorite subscriptions so they stop updating item views that
        // were just removed.
        favoriteSubscriptions.clear()
        if (tableContent.locations.isEmpty()) return
        // Build locations view
        var n = 0
        view.post(object : Runnable {
            override fun run() {
                val location = tableContent.locations.get(n++)
                // The +1 matches the count of time labels and background rows, so 3 whole hours
                // give a column 4 × hourHeight tall.
                val hours = Hours.hoursBetween(tableContent.begin, tableContent.end).hours + 1
                val hourHeight = view.context.resources.getDimension(R.dimen.table_item_height)
                val height = (hours * hourHeight).toInt()
                val width = view.context.resources.getDimension(R.dimen.table_item_width).toInt()
                val locationLayout = LinearLayout(view.context)
                locationLayout.layoutParams = LinearLayout.LayoutParams(width, height)
                locationLayout.orientation = LinearLayout.VERTICAL
                view.findViewById<LinearLayout>(R.id.contentLayout).addView(locationLayout)
                // Add timeline to current date-time
                val now = DateTime.now()
                // The timeline shows only while now is strictly between begin and end; 90 minutes
                // after begin with hourHeight 100px puts it 150px down. Each location's run sets
                // it again to the same value.
                if (now.isAfter(tableContent.begin) && now.isBefore(tableContent.end)) {
                    val minutes = Minutes.minutesBetween(tableContent.begin, now).minutes
                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (minutes / 60f * hourHeight).toInt())
                    view.findViewById<View>(R.id.timelineSpacer).layoutParams = params
                    view.findViewById<LinearLayout>(R.id.timelineContainer).visibility = View.VISIBLE
                } else {
                    view.findViewById<LinearLayout>(R.id.timelineContainer).visibility = View.INVISIBLE
                }
                // Add sessions
                var from = tableContent.begin
                // Counts sessions within this column and is passed to getTintColor as the block's
                // position.
                var j = 0
                val sessions = tableContent.sessionsPerLocationId[location.id]
                if (sessions != null) {
                    // Blocks stack in the list's iteration order; each spacer covers the gap from
                    // the previous session's end, or from the table begin for the first session,
                    // to this session's begin.
                    for (session in sessions) {
                        // Spacer between sessions
                        val parts = Minutes.minutesBetween(from, session.begin)
                        val spacer = View(view.context)
                        // With begin 09:00, a 09:30–10:15 session and hourHeight 100px, the spacer
                        // is 50px and the block below it is 75px.
                        spacer.layoutParams = LinearLayout.LayoutParams(width, (parts.minutes / 60f * hourHeight).toInt())
                        locationLayout.addView(spacer)
                        from = session.end

                        val duration = Minutes.minutesBetween(session.begin, session.end)
                        val sessionHeight = duration.minutes / 60f * hourHeight

                        // The parent is passed only so the layout inflates with parent-relative
                        // params; the view is not attached there, and its params are then
                        // replaced.
                        val itemView = view.layoutInflater.inflate(R.layout.table_item_session, view.findViewById(R.id.contentLayout), false) as FrameLayout
                        itemView.layoutParams = FrameLayout.LayoutParams(width, sessionHeight.toInt())
                        itemView.findViewById<TextView>(R.id.textViewSession).setBackgroundColor(locationColorService.getTintColor(session.locationId, view.context, j++))
                        itemView.findViewById<TextView>(R.id.textViewSession).text = session.title
                        val favorite = tableContent.favoritePerSessionId[session.id];
                        // The star starts hidden; only a true emission shows it, and a later false
                        // never hides it again.
                        itemView.findViewById<ImageView>(R.id.favorite).visibility = View.INVISIBLE
                        if (favorite != null) {
                            // observeOn moves the visibility change to the main thread; adding the
                            // subscription to the composite lets the next show or deflate release
                            // it.
                            favoriteSubscriptions.add(favorite.observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : Action1<Boolean> {
                                override fun call(f: Boolean) {
                                    if (f) itemView.findViewById<ImageView>(R.id.favorite).visibility = View.VISIBLE
                                }
                            }))
                        }
                        itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val pres = presenter
                                if (pres != null) {
                                    pres.onSessionClicked(session)
                                }
                            }
                        })
                        locationLayout.addView(itemView)
                    }
                }
                // Add background for location
                val locationLayoutBg = LinearLayout(view.context)
                // The background column has the same size as the content column and sits in the
                // parallel background container.
                locationLayoutBg.layoutParams = LinearLayout.LayoutParams(width, height)
                locationLayoutBg.orientation = LinearLayout.VERTICAL
                view.findViewById<LinearLayout>(R.id.contentLayoutBackground).addView(locationLayoutBg)
                // Add time spacers
                for (i in 0..Hours.hoursBetween(tableContent.begin, tableContent.end).hours) {
                    // One hour row per loop pass, hours + 1 in all, the same count as the time
                    // labels.
                    val spacer = view.layoutInflater.inflate(R.layout.table_item_time_spacer, view.findViewById<LinearLayout>(R.id.contentLayoutBackground), false)
                    locationLayoutBg.addView(spacer)
                }
                // Posts again until every location has both a content column and a background
                // column.
                if (n < tableContent.locations.size)
                    view.post(this)
            }
        })
    }
}
