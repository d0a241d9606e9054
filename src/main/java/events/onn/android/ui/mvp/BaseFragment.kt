package events.onn.android.ui.mvp

import android.view.View

/**
 * The view half of a screen: MvpFragment inflates getViewId() into rootView, runs prepare, and
 * starts and stops it with the presenter.
 */
abstract class BaseFragment<VM, P : MvpPresenter<VM>> {

    var rootView: View? = null

    var presenter: P? = null

    abstract fun getViewId(): Int

    abstract fun getViewModel(): VM?

    abstract fun prepare(rootView: View)

    open fun start(presenter: P) {
        // The presenter is stored before it starts, so listeners that fire during onStart can
        // already reach it.
        this.presenter = presenter
        presenter.start(getViewModel())
    }

    open fun stop() {
        presenter?.stop()
        presenter = null
    }

    open fun deflate() {
        // The presenter is left to stop(). Only the view reference is dropped here.
        rootView = null
    }
}
