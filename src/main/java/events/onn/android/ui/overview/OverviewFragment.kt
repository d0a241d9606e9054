/*
 * Builds the overview screen. It stores an OverviewFilter name and an optional keyword in the
 * fragment's arguments Bundle, then reads them back to ask the application component's factory for
 * the presenter. The view instance also comes from the component, so the arguments must be set
 * through create or createArguments before the presenter is made.
 */
package events.onn.android.ui.overview

import android.os.Bundle
import events.onn.android.di.ApplicationComponent
import events.onn.android.ui.mvp.MvpFragment

class OverviewFragment : MvpFragment<OverviewPresenter.OverviewViewModel, OverviewPresenter, OverviewView>() {
  override fun createPresenter(appComponent: ApplicationComponent): OverviewPresenter {
    // Both helpers need a non-null arguments Bundle, which create always supplies.
    return appComponent.overviewFragmentPresenterFactory.create(getType(arguments), getKeyword(arguments))
  }

  override fun createView(appComponent: ApplicationComponent): OverviewView {
    return appComponent.overviewFragmentView
  }

  companion object {
    val TYPE_KEY = "TYPE_KEY"
    val KEYWORD_KEY = "KEYWORD_KEY"

    fun create(type: OverviewFilter = OverviewFilter.ALL, keyword: String? = null): OverviewFragment {
      return OverviewFragment().apply { arguments = createArguments(type, keyword) }
    }

    fun createArguments(type: OverviewFilter = OverviewFilter.ALL, keyword: String? = null): Bundle {
      return Bundle().apply {
        // The enum is stored by its name and rebuilt with valueOf in getType.
        putString(TYPE_KEY, type.name)
        putString(KEYWORD_KEY, keyword)
      }
    }

    fun getKeyword(bundle: Bundle): String? {
      return bundle.getString(KEYWORD_KEY)
    }

    fun getType(bundle: Bundle): OverviewFilter {
      // valueOf throws if the key is missing or holds an unknown name.
      return OverviewFilter.valueOf(bundle.getString(TYPE_KEY))
    }
  }
}
