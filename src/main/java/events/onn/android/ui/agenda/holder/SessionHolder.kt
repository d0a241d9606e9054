/*
 * Shows one agenda session in a list row and keeps it current while the row is active. bind only
 * records the session id, start subscribes to the sessions stream and to the favourite flag for
 * that id, and stop releases those and the minute ticker. Each session emission fills the texts,
 * colour, image and star listener, then drives a progress bar from begin to end, which keeps a
 * minute-ticker subscription until the session has ended. All view updates are observed on the
 * main thread.
 */
package events.onn.android.ui.agenda.holder

import android.app.Activity
import android.graphics.PorterDuff
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.like.LikeButton
import com.like.OnLikeListener
import events.conference.android.R
import events.onn.android.model.Session
import events.onn.android.data.notify.ThemeManager
import events.onn.android.repository.FavoritesRepository
import events.onn.android.repository.MinuteTicker
import events.onn.android.repository.SessionsProvider
import events.onn.android.ui.list.item.ListItem
import events.onn.android.ui.list.item.SessionListItemContainer
import kotlinx.android.synthetic.main.list_item_session.view.*
import org.joda.time.DateTime
import org.joda.time.Seconds
import org.joda.time.format.DateTimeFormat
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class SessionHolder(itemView: View,
                    val locationColorService: ThemeManager,
                    val allSessionsProvider: SessionsProvider,
                    val minutePassedProvider: MinuteTicker,
                    val favoritesProvider: FavoritesRepository) : AgendaAdapter.ItemHolder(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, locationColorService: ThemeManager,
                   allSessionsProvider: SessionsProvider, minutePassedProvider: MinuteTicker,
                   favoritesProvider: FavoritesRepository): SessionHolder {

            // attachToRoot is false, so the view comes back unattached and the parent only
            // supplies layout parameters.
            val view = layoutInflater.inflate(R.layout.list_item_session, parent, false)
            return SessionHolder(view, locationColorService, allSessionsProvider, minutePassedProvider, favoritesProvider)
        }
    }

    /**
     * Stays null until bind, and start does nothing while it is null.
     */
    var sessionId: String? = null
    /**
     * Non-null means the ticker is active; subscribeMinutes checks this so only one ticker
     * subscription exists at a time.
     */
    var minuteSubscription: Subscription? = null
    var sessionSubscription: Subscription? = null
    var favoriteSubscription: Subscription? = null

    override fun bind(item: ListItem) {
        // Any other ListItem type throws ClassCastException here. Nothing is subscribed yet, so
        // the row shows data only after start.
        sessionId = (item as SessionListItemContainer).session.id
    }

    override fun start() {
        // The filter keeps only the session with this id; if none matches, firstOrNull gives null
        // and updateSession hides the row.
        sessionId?.let { localSessionId ->
            sessionSubscription = allSessionsProvider
                    .observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { s -> s.filter { it.id == localSessionId } }
                    .subscribe { updateSession(it.firstOrNull()) }
            favoriteSubscription = favoritesProvider.isFavorite(localSessionId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        itemView.starbutton.setLiked(it) }
        }
    }

    /**
     * sessionId is kept, so a later start can subscribe again for the same session.
     */
    override fun stop() {
        unsubscribeSession()
        unsubscribeMinutes()
    }

    private fun unsubscribeSession() {
        sessionSubscription?.let { it.unsubscribe() }
        sessionSubscription = null
        favoriteSubscription?.let { it.unsubscribe() }
        favoriteSubscription = null
    }

    private fun subscribeMinutes(start: DateTime, end: DateTime) {
        if (minuteSubscription == null)
            // start and end are captured when subscribing, so each tick recomputes progress with
            // these values until the ticker is unsubscribed.
            minuteSubscription = minutePassedProvider.observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateProgress(start, end)
                    }
    }

    private fun unsubscribeMinutes() {
        minuteSubscription?.let { it.unsubscribe() }
        minuteSubscription = null

    }

    private fun updateProgress(start: DateTime, end: DateTime) {
        // Duration in whole seconds becomes the bar maximum. Example: begin 10:00, end 10:45 gives
        // 2700; at 10:15 progress is 900, a third of the bar.
        var duration = Seconds.secondsBetween(start, end).seconds
        itemView.progressBar.setMax(duration)

        // The running and the not yet begun branches subscribe to the ticker, so progress is
        // recomputed each tick until the session has ended.
        if (start.isBeforeNow && end.isAfterNow) {
            val progress = Seconds.secondsBetween(start, DateTime.now()).seconds
            itemView.progressBar.setProgress(progress)
            subscribeMinutes(start, end)
            setProgressBarHeight(R.dimen.overview_listItem_progressbar_active_height)
        } else if (end.isBeforeNow) {
            itemView.progressBar.setProgress(duration)
            unsubscribeMinutes()
            setProgressBarHeight(R.dimen.overview_listItem_progressbar_inactive_height)
        } else {
            itemView.progressBar.setProgress(0)
            subscribeMinutes(start, end)
            setProgressBarHeight(R.dimen.overview_listItem_progressbar_inactive_height)
        }
    }

    private fun setProgressBarHeight(height: Int) {
        // The cast requires the progress bar to sit in a RelativeLayout; any other parent throws
        // ClassCastException.
        var params: RelativeLayout.LayoutParams = itemView.progressBar.layoutParams as RelativeLayout.LayoutParams
        // getDimension returns pixels as a float, truncated here to whole pixels.
        params.height = itemView.resources.getDimension(height).toInt()
        itemView.progressBar.layoutParams = params
    }

    override fun createActivityOptionsCompat(): ActivityOptionsCompat {
        // The context must be an Activity. The shared elements use the transition names
        // "starButton" and "toolbar".
        return ActivityOptionsCompat.makeSceneTransitionAnimation(itemView.context as Activity,
                Pair<View, String>(itemView.starbutton, "starButton"),
                Pair<View, String>(itemView.indicator, "toolbar"))
    }

    private fun updateSession(session: Session?) {
        if (session == null) {
            // INVISIBLE keeps the row's space while the session is missing from the latest list.
            itemView.visibility = View.INVISIBLE
        } else {
            itemView.visibility = View.VISIBLE
            itemView.topText.text = session.title
            itemView.midText.text = session.subTitle
            itemView.bottomLeftText.text = session.bottomText
            itemView.bottomRightText.text = DateTimeFormat.shortTime().print(session.begin) + " - " + DateTimeFormat.shortTime().print(session.end)
            // GONE removes the subtitle's space when there is none.
            itemView.midText.visibility = if (session.subTitle == null) View.GONE else View.VISIBLE

            var color = locationColorService.getPrimaryColor(session, itemView.context)
            itemView.indicator.setBackgroundColor(color)

            itemView.progressBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The listener is replaced on each emission so it updates the latest session object.
            itemView.starbutton.setOnLikeListener(object : OnLikeListener {
                override fun liked(likeButton: LikeButton) {
                    favoritesProvider.updateFavorite(session, true)
                }

                override fun unLiked(likeButton: LikeButton) {
                    favoritesProvider.updateFavorite(session, false)
                }
            })

            // If the photo fails to load, the error drawable is shown.
            Glide.with(itemView.context)
                    .load(session.fotoUrl)
                    .error(R.drawable.ic_error_session)
                    .centerCrop()
                    .into(itemView.image)

            // Runs on each session emission, so changed begin or end times reach the bar; the ticker
            // is subscribed again so its ticks use them too.
            unsubscribeMinutes()
            updateProgress(session.begin, session.end)
        }
    }
}
