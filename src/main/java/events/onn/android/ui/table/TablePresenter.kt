/*
 * Builds a timetable of sessions grouped by location, passes it to the view, and opens other
 * activities when a location or session is clicked. In onStart, parse blocks until the first
 * sessions list and the first locations list arrive. It then works out the time bounds, groups the
 * sessions by location id and attaches a favorite flag to each session. A null result is filtered
 * out, so the view shows nothing in that case.
 */
package events.onn.android.ui.table

import android.app.Activity
import events.onn.android.model.Location
import events.onn.android.model.Session
import events.onn.android.data.notify.ThemeManager
import events.onn.android.repository.FavoritesRepository
import events.onn.android.repository.LocationsRepository
import events.onn.android.repository.SessionsProvider
import events.onn.android.ui.activities.DetailActivity
import events.onn.android.ui.activities.LocationsActivity
import events.onn.android.ui.mvp.MvpPresenter
import org.joda.time.DateTime
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import events.onn.android.ui.activities.LocationsActivity.Companion as LocationsActivityCompanion
import events.onn.android.ui.activities.DetailActivity.Companion as DetailActivityCompanion

class TablePresenter(
        val sessionsProvider: SessionsProvider,
        val locationColorService: ThemeManager,
        val favoritesProvider: FavoritesRepository,
        val locationsProvider: LocationsRepository)
    : MvpPresenter<TablePresenter.TableView>() {

    private fun parse(): TableContent? {
        // gather the provided sessions and locations into local lists
        val sessionList = mutableListOf<Session>()
        // first() takes only the first list emitted, and toBlocking waits for it on the calling
        // thread. The collector then appends that list to sessionList.
        sessionsProvider.observable.first().toBlocking().forEach(SessionsCollector(sessionList))
        val locationList = mutableListOf<Location>()
        locationsProvider.observable.first().toBlocking().forEach(LocationsCollector(locationList))
        // table bounds are derived from the earliest session begin and the latest session end; with
        // no sessions there is no table to show
        if (sessionList.isEmpty()) return null
        // Example: an earliest begin of 10:40 minus 30 minutes is 10:10, and withMinuteOfHour(0)
        // moves it to 10:00.
        val begin = sessionList.map { it.begin }.sorted().first().minusMinutes(30).withMinuteOfHour(0)
        // Example: a latest end of 18:00 becomes 18:30. The end is not rounded.
        val end = sessionList.map { it.end }.sorted().last().plusMinutes(30)
        // A table spanning more than five days from begin to end cannot be shown, so the view
        // shows a message and nothing is returned.
        if (begin.plusDays(5).isBefore(end)) {
            viewModel?.showInvalidDatesMessage()
            return null
        }
        // A session whose location id matches no listed location is not placed under any key.
        val sessionsPerLocationId = locationList.map { it.id to sessionList.filter { s -> s.locationId == it.id } }.toMap()
        val favoritePerSessionId = sessionList.map { it.id to favoritesProvider.isFavorite(it.id) }.toMap()
        return TableContent(begin, end, locationList, sessionsPerLocationId, favoritePerSessionId)
    }

    data class TableContent(val begin: DateTime,
                            val end: DateTime,
                            val locations: List<Location>,
                            val sessionsPerLocationId: Map<String, List<Session>>,
                            val favoritePerSessionId: Map<String, Observable<Boolean>>)

    /**
     * Navigation happens only when a view is attached and returns an activity. Otherwise the click
     * does nothing.
     */
    fun onLocationClicked(location: Location) {
        viewModel?.getActivity()?.let { activity ->
            activity.startActivity(LocationsActivityCompanion.createIntent(activity, location.id))
        }
    }

    /**
     * The detail screen gets the theme id of the session's location from ThemeManager.
     */
    fun onSessionClicked(session: Session) {
        viewModel?.getActivity()?.let { activity ->
            activity.startActivity(DetailActivityCompanion.createIntent(activity, session.id, session.title, locationColorService.getThemeId(session.locationId)))
        }
    }

    override fun onStart() {
        val content = parse()

        // The filter removes a null table, so the non-null assertion in subscribe only sees built
        // content. That content is then shown on the main thread.
        with(Observable.just(content)) {
            subscribeOn(Schedulers.io())
                    .filter(NotNullPredicate)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel?.show(it!!) }

        }
    }

    override fun onStop() {}

    interface TableView {

        fun show(content: TableContent)

        fun showInvalidDatesMessage()

        fun getActivity(): Activity?
    }
}
