/*
 * Fragment for the request screen that takes both its view and its presenter from the
 * ApplicationComponent rather than constructing them. The three type arguments tie the host
 * interface, presenter and view together for MvpFragment.
 */
package events.onn.android.ui.request;

import events.onn.android.di.ApplicationComponent;
import events.onn.android.ui.mvp.MvpFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RequestFragment extends MvpFragment<
    RequestPresenter.RequestPresenterHost,
    RequestPresenter,
    RequestFragmentView>
{
    @Override
    public RequestFragmentView createView(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
        // A null appComponent is rejected above before the component is used.
        return appComponent.getRequestFragmentView();
    }

    @Override
    public RequestPresenter createPresenter(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
        return appComponent.getRequestFragmentPresenter();
    }


}
