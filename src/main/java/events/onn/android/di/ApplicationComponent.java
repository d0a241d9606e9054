/*
 * Declares what the rest of the app can pull from the dependency graph: a view and a presenter or
 * presenter factory for each screen, plus preferences, the Handler, repositories, coordinating
 * services and the login and auth objects. DaggerApplicationComponent implements it. Callers
 * obtain an instance from that class's Builder and call these getters after build().
 */
package events.onn.android.di;

import android.os.Handler;

import events.onn.android.auth.AuthObservable;
import events.onn.android.storage.DemoPreferences;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.EventRepository;
import events.onn.android.data.notify.LoginService;
import events.onn.android.data.notify.ScreenTracker;
import events.onn.android.data.notify.ServiceCoordinator;
import events.onn.android.ui.activities.LocationPagerPresenter;
import events.onn.android.ui.changeevent.ChangeEventFragment;
import events.onn.android.ui.changeevent.ChangeEventFragmentPresenter;
import events.onn.android.ui.detail.DetailFragmentView;
import events.onn.android.ui.detail.DetailPresenterFactory;
import events.onn.android.ui.event.EventDetailPresenter;
import events.onn.android.ui.event.EventFragment;
import events.onn.android.ui.foodstand.FoodStandDetailPresenterFactory;
import events.onn.android.ui.foodstand.FoodStandFragment;
import events.onn.android.ui.map.MapFragmentPresenter;
import events.onn.android.ui.map.MapFragmentView;
import events.onn.android.ui.overview.OverviewFragmentPresenterFactory;
import events.onn.android.ui.overview.OverviewView;
import events.onn.android.ui.request.RequestFragmentView;
import events.onn.android.ui.request.RequestPresenter;
import events.onn.android.ui.table.TablePresenter;
import events.onn.android.ui.table.TimetableFragment;

public interface ApplicationComponent {
    /**
     * In DaggerApplicationComponent this builds a new presenter on every call, each with its own
     * ThemeManager.
     */
    LocationPagerPresenter getLocationPagerPresenter();

    /**
     * The screen getters from here to getFoodStandDetailFragmentView use providers that
     * DaggerApplicationComponent does not wrap in DoubleCheck, so that component keeps none of
     * these objects.
     */
    OverviewView getOverviewFragmentView();

    OverviewFragmentPresenterFactory getOverviewFragmentPresenterFactory();

    RequestPresenter getRequestFragmentPresenter();

    RequestFragmentView getRequestFragmentView();

    EventFragment getEventDetailFragmentView();

    EventDetailPresenter getEventDetailFragmentPresenter();

    TimetableFragment getTableFragmentView();

    TablePresenter getTableFragmentPresenter();

    ChangeEventFragment getChangeEventFragmentView();

    ChangeEventFragmentPresenter getChangeEventFragmentPresenter();

    MapFragmentView getMapFragmentView();

    MapFragmentPresenter getMapFragmentPresenter();

    DetailPresenterFactory getDetailFragmentPresenterFactory();

    DetailFragmentView getDetailFragmentView();

    FoodStandDetailPresenterFactory getFoodStandDetailFragmentPresenterFactory();

    FoodStandFragment getFoodStandDetailFragmentView();

    /**
     * In DaggerApplicationComponent, this getter and the seven after it return one instance per
     * component, because their providers are DoubleCheck-wrapped; two calls give the same object.
     */
    DemoPreferences getDemoPreferences();

    ServiceCoordinator getServiceCenter();

    Handler getHandler();

    ScreenTracker getPageViewService();

    EventRepository getEventGroupProvider();

    CurrentEvent getEventProvider();

    LoginService getLoginService();

    AuthObservable getUserInfoProvider();
}
