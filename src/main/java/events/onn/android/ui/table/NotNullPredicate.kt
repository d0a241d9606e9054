/*
 * Predicate that lets through only table content that is not null.
 */
package events.onn.android.ui.table

import rx.functions.Func1

internal object NotNullPredicate : Func1<TablePresenter.TableContent?, Boolean> {

    override fun call(t1: TablePresenter.TableContent?): Boolean = t1 != null

}
