package events.onn.android.ui.mvp

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import events.conference.android.getAppComponent
import events.onn.android.di.ApplicationComponent

/**
 * A support Fragment that asks the app component for its view and presenter, starts them
 * together while the fragment is started and deflates the view when the fragment's view goes.
 */
abstract class MvpFragment<VM, P : MvpPresenter<VM>, V : BaseFragment<VM, P>> : Fragment() {

    private var mvpView: V? = null

    private var presenter: P? = null

    abstract fun createPresenter(appComponent: ApplicationComponent): P

    abstract fun createView(appComponent: ApplicationComponent): V

    fun getMvpView(): V? = mvpView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new view and presenter are made for every view creation, so a recreated fragment view
        // never reuses the old pair.
        val appComponent = context.getAppComponent()
        val view = createView(appComponent)
        presenter = createPresenter(appComponent)
        val rootView = inflater.inflate(view.getViewId(), container, false)
        view.rootView = rootView
        view.prepare(rootView)
        // mvpView is set only after prepare, so onStart never starts a view whose listeners are
        // not yet wired.
        mvpView = view
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // If onCreateView has not run yet, nothing is started.
        val presenter = presenter ?: return
        mvpView?.start(presenter)
    }

    override fun onStop() {
        // The view and presenter are stopped before the fragment itself stops.
        mvpView?.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        mvpView?.deflate()
        // The presenter field stays set until the next onCreateView replaces it.
        mvpView = null
        super.onDestroyView()
    }
}
