/*
 * Shows a filtered list of overview items and opens detail screens when an item is clicked. In
 * onStart it subscribes to the list stream, moves it to the main thread, drops empty section
 * headers and pushes the result to the view model. It also splits the click stream by item type.
 * Session clicks open DetailActivity and food clicks open FoodStandDetailActivity, each given a
 * theme id that ThemeManager looks up from the item's location id. Every subscription goes into
 * one list that onStop releases, so each onStart must be paired with an onStop.
 */
package events.onn.android.ui.overview

import android.app.Activity
import android.support.v4.app.ActivityOptionsCompat
import events.onn.android.data.notify.ThemeManager
import events.onn.android.ui.activities.DetailActivity
import events.onn.android.ui.activities.FoodStandDetailActivity
import events.onn.android.ui.mvp.MvpPresenter
import events.onn.android.ui.list.item.FoodStandListItemContainer
import events.onn.android.ui.list.item.ItemType
import events.onn.android.ui.list.item.ListItem
import events.onn.android.ui.list.item.SessionListItemContainer
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import events.onn.android.ui.activities.DetailActivity.Companion as DetailActivityCompanion
import events.onn.android.ui.activities.FoodStandDetailActivity.Companion as FoodStandDetailActivityCompanion

class OverviewPresenter(
    private val listItemContainersObservable: Observable<List<ListItem>>,
    private val locationColorService: ThemeManager
) : MvpPresenter<OverviewPresenter.OverviewViewModel>() {
  /**
   * Holds every subscription made in onStart so that onStop can release them together.
   */
  val subscriptions = mutableListOf<Subscription>()

  // Drops headers that are followed by another header or that end the list.
  private fun filterEmptyHeaders(list: List<ListItem>): List<ListItem> {
    return list.filter { listItem ->
      val index = list.indexOf(listItem)
      val isHeader = listItem.type() == ItemType.HEADER
      // A missing next item counts as a header, so a header at the end of the list is dropped. For
      // example, [H1, S, H2, H3, F, H4] becomes [H1, S, H3, F].
      val nextIsHeader = (list.getOrNull(index + 1)?.type() ?: ItemType.HEADER) == ItemType.HEADER
      !(isHeader && nextIsHeader)
    }
  }

  override fun onStart() {
    listItemContainersObservable
        .observeOn(AndroidSchedulers.mainThread())
        .map { list -> filterEmptyHeaders(list) }
        .subscribe { viewModel?.show(it) }
        .let { subscriptions.add(it) }

    // For session clicks the ActivityOptionsCompat from the click is passed as the start options.
    // The food route below does not pass it.
    viewModel?.listItemContainerClickedObservable?.filter(SessionClickFilter)?.subscribe {
      viewModel?.activity?.run {
        startActivity(
            DetailActivityCompanion.createIntent(
                this,
                (it.first as SessionListItemContainer).id(),
                (it.first as SessionListItemContainer).session.title,
                locationColorService.getThemeId((it.first as SessionListItemContainer).session.locationId)
            ), it.second?.toBundle()
        )
      }
    }?.let { subscriptions.add(it) }

    viewModel?.listItemContainerClickedObservable?.filter(FoodClickFilter)?.subscribe {
      viewModel?.activity?.run {
        startActivity(FoodStandDetailActivityCompanion.createIntent(
            this,
            (it.first as FoodStandListItemContainer).id(),
            (it.first as FoodStandListItemContainer).foodStand.name,
            locationColorService.getThemeId((it.first as FoodStandListItemContainer).foodStand.locationId)
        ))
      }
    }?.let { subscriptions.add(it) }
  }

  override fun onStop() {
    // Each subscription is unsubscribed and the list is then cleared, so the next onStart does not
    // release stale ones again.
    subscriptions.forEach(Subscription::unsubscribe)
    subscriptions.clear()
  }

  /**
   * OverviewView implements this contract. The presenter reads it only through the nullable
   * viewModel.
   */
  interface OverviewViewModel {
    val listItemContainerClickedObservable: Observable<Pair<ListItem, ActivityOptionsCompat>>
    val activity: Activity
    fun show(listItemContainers: List<ListItem>)
  }

  /**
   * Lets only clicks on items of type SESSION through, which makes the cast to
   * SessionListItemContainer above depend on that type.
   */
  private object SessionClickFilter : Func1<Pair<ListItem, ActivityOptionsCompat>, Boolean> {
    override fun call(it: Pair<ListItem, ActivityOptionsCompat>): Boolean {
      return it.first.type() == ItemType.SESSION
    }
  }

  private object FoodClickFilter : Func1<Pair<ListItem, ActivityOptionsCompat>, Boolean> {
    override fun call(t: Pair<ListItem, ActivityOptionsCompat>): Boolean {
      return t.first.type() == ItemType.FOOD
    }
  }
}
