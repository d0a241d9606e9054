/*
 * Connects the overview presenter to a RecyclerView through a ListItemAdapter. Its view model
 * forwards the adapter's click stream, gets the Activity from the root view's context and hands
 * each new list to the adapter. The adapter is started after the base start and stopped before the
 * base stop. It is destroyed before the base deflate.
 */
package events.onn.android.ui.overview

import android.app.Activity
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import events.conference.android.R
import events.conference.android.ResourceIds
import events.onn.android.ui.mvp.BaseFragment
import events.onn.android.ui.list.adapter.ListItemAdapter
import events.onn.android.ui.list.item.ListItem
import rx.Observable

class OverviewView(
    val overviewAdapter: ListItemAdapter
) : BaseFragment<OverviewPresenter.OverviewViewModel, OverviewPresenter>() {
  override fun deflate() {
    overviewAdapter.destroy()
    super.deflate()
  }

  override fun getViewId(): Int {
    return R.layout.fragment_overview
  }

  override fun getViewModel(): OverviewPresenter.OverviewViewModel {
    return object : OverviewPresenter.OverviewViewModel {
      override val listItemContainerClickedObservable: Observable<Pair<ListItem, ActivityOptionsCompat>>
        get() = overviewAdapter.itemClicks

      override val activity: Activity
        get() = rootView?.context as Activity

      override fun show(listItemContainers: List<ListItem>) {
        overviewAdapter.update(listItemContainers)
      }
    }
  }

  override fun prepare(rootView: View) {
    // Binds the shared adapter to the layout's recyclerView so that updates from show appear
    // there.
    rootView.findViewById<RecyclerView>(ResourceIds.Id.recyclerView).apply {
      adapter = overviewAdapter
    }
  }

  override fun start(presenter: OverviewPresenter) {
    super.start(presenter)
    // The adapter starts after super.start, and stop undoes this in reverse order.
    overviewAdapter.start()
  }

  override fun stop() {
    overviewAdapter.stop()
    super.stop()
  }
}
