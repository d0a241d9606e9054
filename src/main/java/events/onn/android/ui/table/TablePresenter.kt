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
import org.a.a.b_2
import org.a.a.w
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TablePresenter(
        val sessionsProvider: SessionsProvider,
        val locationColorService: ThemeManager,
        val favoritesProvider: FavoritesRepository,
        val locationsProvider: LocationsRepository)
    : MvpPresenter<TablePresenter.TableView>() {

    private fun parse(): TableContent? {
        // gather the provided sessions and locations into local lists
        val sessionList = mutableListOf<Session>()
        // The collectors append into these local lists, so the lists are only filled if the
        // observables emit before this call returns.
        sessionsProvider.observable.c().h().a(SessionsCollector(sessionList))
        val locationList = mutableListOf<Location>()
        locationsProvider.observable.c().h().a(LocationsCollector(locationList))
        // table bounds are derived from the earliest session begin and the latest session end
        val begin = sessionList.map { it.begin }.sorted().first().e(30).i(0)
        val end = sessionList.map { it.end }.sorted().last().c(30)
        // A begin that does not come before the end cannot bound a table, so the view shows a
        // message and nothing is returned.
        if (begin.a(5).a(end as w)) {
            viewModel?.showInvalidDatesMessage()
            return null
        }
        // Every location gets an entry, with an empty list if no session refers to its id;
        // sessions with an unknown location id are left out.
        val sessionsPerLocationId = locationList.map { it.id to sessionList.filter { s -> s.locationId == it.id } }.toMap()
        // Favorite state is kept as an observable per session id, so the view can follow later
        // changes.
        val favoritePerSessionId = sessionList.map { it.id to favoritesProvider.isFavoritesS(it.id) }.toMap()
        return TableContent(begin, end, locationList, sessionsPerLocationId, favoritePerSessionId)
    }

    data class TableContent(val begin: b_2,
                            val end: b_2,
                            val locations: List<Location>,
                            val sessionsPerLocationId: Map<String, List<Session>>,
                            val favoritePerSessionId: Map<String, Observable<Boolean>>)

    fun onLocationClicked(location: Location) {
        viewModel?.activity?.let { activity ->
            activity.startActivity(LocationsActivity.createIntent(context = activity, locationId = location.id))
        }
    }

    fun onSessionClicked(session: Session) {
        viewModel?.activity?.let { activity ->
            activity.startActivity(DetailActivity.createIntent(activity, session.id, session.title, locationColorService.getThemeId(session.locationId)))
        }
    }

    override fun onStart() {
        // Parsing runs on the calling thread before the chain; only delivery moves to the main
        // thread.
        val content = parse()

        with(Observable.just(content)) {
            b(Schedulers.a())
                    .b(NotNullPredicate)
                    .a(AndroidSchedulers.mainThread())
                    .a { viewModel?.show(it!!) }

        }
    }

    override fun onStop() {}

    interface TableView {

        fun show(content: TableContent)

        fun showInvalidDatesMessage()

        fun getActivity(): Activity?
    }
}
