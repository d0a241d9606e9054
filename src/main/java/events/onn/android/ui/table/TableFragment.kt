/*
 * Fragment that shows a timetable. It gets its view and presenter from the application component,
 * and it stores a filter type and an optional keyword in its arguments bundle.
 */
package events.onn.android.ui.table

import android.os.Bundle
import events.onn.android.di.ApplicationComponent
import events.onn.android.ui.mvp.MvpFragment
import events.onn.android.ui.overview.OverviewFilter

class TableFragment : MvpFragment<TablePresenter.TableView, TablePresenter, TimetableFragment>() {

    override fun createView(appComponent: ApplicationComponent): TimetableFragment = appComponent.tableFragmentView

    override fun createPresenter(appComponent: ApplicationComponent): TablePresenter = appComponent.tableFragmentPresenter

    companion object {

        val TYPE_KEY = "TYPE_KEY"
        val KEYWORD_KEY = "KEYWORD_KEY"

        fun create(type: OverviewFilter = OverviewFilter.ALL, keyword: String? = null): TableFragment =
                TableFragment().apply { arguments = createArguments(type, keyword) }

        fun createArguments(type: OverviewFilter = OverviewFilter.ALL, keyword: String? = null): Bundle {
            val bundle: Bundle = Bundle()
            // The filter is stored by its enum name, so getType can turn it back into a value with
            // valueOf.
            bundle.putString(TYPE_KEY, type.name)
            bundle.putString(KEYWORD_KEY, keyword)
            return bundle
        }

        /**
         * Expects a bundle built by createArguments. A stored type that matches no OverviewFilter
         * constant makes valueOf throw.
         */
        fun getType(bundle: Bundle): OverviewFilter = OverviewFilter.valueOf(bundle.getString(TYPE_KEY))
        fun getKeyword(bundle: Bundle): String? = bundle.getString(KEYWORD_KEY)
    }
}
