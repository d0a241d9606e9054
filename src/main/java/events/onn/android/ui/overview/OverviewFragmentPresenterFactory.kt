/*
 * Picks, per filter, the Rx stream of list items an OverviewPresenter shows, and builds the
 * presenter over that stream and the theme manager. Only LOCATION reads keyword, and only FOOD
 * does without the overview sections.
 */
package events.onn.android.ui.overview

import events.onn.android.data.notify.ThemeManager
import events.onn.android.model.Event
import events.onn.android.model.Favorite
import events.onn.android.repository.CurrentEvent
import events.onn.android.repository.EventRepository
import events.onn.android.repository.FavoritesRepository
import events.onn.android.ui.list.item.CountdownItem
import events.onn.android.ui.list.item.FoodStandListProvider
import events.onn.android.ui.list.item.GroupItem
import events.onn.android.ui.list.item.ListItem
import events.onn.android.ui.list.item.OverviewItemsProvider
import events.onn.android.ui.list.item.SessionListItemContainer
import rx.Observable

/**
 * Builds the OverviewPresenter of a filter: the list it shows comes from the overview sections,
 * narrowed to a location or to the favorites, or from the food stands.
 */
class OverviewFragmentPresenterFactory(
        private val listItemContainersProvider: OverviewItemsProvider,
        private val eventProvider: CurrentEvent,
        private val eventGroupProvider: EventRepository,
        private val foodStandListItemProvider: FoodStandListProvider,
        private val locationColorService: ThemeManager,
        private val favoritesProvider: FavoritesRepository) {

    fun create(filter: OverviewFilter, keyword: String?): OverviewPresenter {
        // Fetched once and reused by three of the four branches.
        val sections = listItemContainersProvider.observable
        // Used as an expression without else, so this when must cover every OverviewFilter value;
        // a new value needs its own branch here.
        val items: Observable<List<ListItem>> = when (filter) {
            // combineLatest waits until each of the three sources has emitted once, then
            // recomputes on any new value. The countdown check uses the time of that
            // recomputation. Example: current event e1 starting tomorrow, sections [s1, s2] and
            // group [e1, e2] give [countdown(e1), s1, s2, group(e2)].
            OverviewFilter.ALL -> Observable.combineLatest(eventProvider.observable, sections, eventGroupProvider.events,
                    { event: Event, sectionItems: List<ListItem>, group: List<Event> ->
                        val countdown = if (event.begin.isAfterNow) listOf(CountdownItem(event)) else emptyList()
                        // The group's other events follow the sections in the group's order, with
                        // the current one dropped by id.
                        countdown + sectionItems + group.filter { it.id != event.id }.map { GroupItem(it) }
                    })
            // Non-session items such as headers always stay; a session stays only when its
            // locationId equals keyword.
            OverviewFilter.LOCATION -> sections.map { list ->
                list.filter { it !is SessionListItemContainer || it.session.locationId == keyword }
            }
            // Recomputed whenever the sections or the favourites change. Only records with
            // favorite true count. Example: records {a: true, b: false} keep session a and drop
            // session b.
            OverviewFilter.FAVORITES -> Observable.combineLatest(sections, favoritesProvider.observable,
                    { list: List<ListItem>, favorites: List<Favorite> ->
                        val favoriteIds = favorites.filter { it.favorite }.map { it.sessionId }.toSet()
                        list.filter { it !is SessionListItemContainer || it.session.id in favoriteIds }
                    })
            // The food stand list passes through unchanged, and keyword is ignored.
            OverviewFilter.FOOD -> foodStandListItemProvider.observable
        }
        return OverviewPresenter(items, locationColorService)
    }
}
