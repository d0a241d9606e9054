/*
 * Builds the detail screen for an event by drawing both its presenter and its view from the
 * application component that is passed in. The screen's MvpFragment base receives the two objects
 * that are returned here.
 */
package events.onn.android.ui.event;

import events.onn.android.di.ApplicationComponent;
import events.onn.android.ui.mvp.MvpFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EventDetailFragment extends MvpFragment<EventDetailPresenter.View, EventDetailPresenter, EventFragment> {
    @Override
    public EventDetailPresenter createPresenter(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
        // The component decides whether this is a new presenter or a shared one.
        // EventDetailPresenterFactory builds a new one on each call.
        return appComponent.getEventDetailFragmentPresenter();
    }


    @Override
    public EventFragment createView(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
        return appComponent.getEventDetailFragmentView();
    }
}
