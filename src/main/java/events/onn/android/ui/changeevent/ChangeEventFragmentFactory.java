/*
 * Supplies the change-event presenter and view fragment to the MvpFragment base, taking both from
 * the application component rather than constructing them here.
 */
package events.onn.android.ui.changeevent;

import events.onn.android.di.ApplicationComponent;
import events.onn.android.ui.mvp.MvpFragment;

public final class ChangeEventFragmentFactory extends MvpFragment<ChangeEventFragmentPresenter.ChangeEventView, ChangeEventFragmentPresenter, ChangeEventFragment>
{
    @Override
    public ChangeEventFragmentPresenter createPresenter(ApplicationComponent appComponent)
    {
        return appComponent.getChangeEventFragmentPresenter();
    }

    @Override
    public ChangeEventFragment createView(ApplicationComponent appComponent)
    {
        return appComponent.getChangeEventFragmentView();
    }
}
