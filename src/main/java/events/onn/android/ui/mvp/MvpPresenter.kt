package events.onn.android.ui.mvp

/**
 * Base of the screens' presenters. The view model is set while the view is started, so
 * subclasses read it in onStart and drop what they started in onStop.
 */
abstract class MvpPresenter<VM> {

    var viewModel: VM? = null
        private set

    fun start(viewModel: VM?) {
        // The view model is set before onStart, so subclasses can push to it right away.
        this.viewModel = viewModel
        onStart()
    }

    fun stop() {
        // onStop still sees the view model, which is cleared only afterwards.
        onStop()
        viewModel = null
    }

    protected abstract fun onStart()

    protected abstract fun onStop()
}
