/*
 * Sets up the location pager screen on an activity: it inflates the pager layout and attaches a
 * LocationPagerAdapter that reads this presenter's location list. It then waits for the first
 * combined emission of sessions and locations. That emission fills the list, refreshes the
 * adapter, opens the selected location's page and colors the tab strip and toolbar. After that,
 * each page change logs a screen view and recolors. The adapter and page listener share the
 * locationIdAndNames field, which stays null until the data arrives.
 */
package events.onn.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import events.conference.android.AndroidExtensionsKt;
import events.conference.android.R;
import events.conference.android.ResourceIds.Id;
import events.onn.android.model.Location;
import events.onn.android.model.Session;
import events.onn.android.data.notify.ScreenTracker;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.LocationsRepository;
import events.onn.android.repository.SessionsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

public final class LocationPagerPresenter {
    private final SessionsProvider allSessionsProvider;
    private final LocationsRepository locationsProvider;
    private final ThemeManager locationColorService;
    /**
     * Pairs of location id and display name in pager page order; null until the first
     * sessions-and-locations emission is handled.
     */
    private List<Pair<String, String>> locationIdAndNames;

    public final void create(final AppCompatActivity activity, final String selectedLocationId) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.setContentView(R.layout.activity_viewpager);

        ((Toolbar) activity.findViewById(Id.toolbar)).setTitle(R.string.locations);
        activity.setSupportActionBar((Toolbar) activity.findViewById(Id.toolbar));

        ((ViewPager) activity.findViewById(Id.viewPager)).setAdapter(new LocationPagerAdapter(this, activity,
            activity.getSupportFragmentManager()));

        // combineLatest emits only after both sources have emitted at least once. take(1) keeps
        // just that first pair, so later changes do not rebuild the pages. observeOn moves the
        // handling to the main thread, where views can be touched.
        Observable.combineLatest(this.allSessionsProvider.getObservable(), this.locationsProvider.getObservable(),
            SessionsAndLocationsZipper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).take(1).subscribe(
            new Action1<Pair<? extends List<? extends Session>, ? extends List<? extends Location>>>() {
                public final void call(Pair<? extends List<? extends Session>, ? extends List<? extends Location>>
                                           sessionsAndLocations) {
                    List<? extends Session> sessions = sessionsAndLocations.getFirst();
                    List<? extends Location> locations = sessionsAndLocations.getSecond();
                    LocationPagerPresenter presenter = LocationPagerPresenter.this;
                    Iterable<? extends Location> locationIterable = locations;
                    // Sized from the location list when it is a collection, otherwise from a
                    // default of 10.
                    Collection<Pair<String, String>> idAndNames =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locationIterable, 10));
                    for (Location location : locationIterable) {
                        idAndNames.add(new Pair<>(location.getId(), location.getName()));
                    }
                    presenter.setLocationIdAndNames(CollectionsKt.toList(idAndNames));

                    // first session held at the selected location
                    Iterator<? extends Session> sessionIterator = sessions.iterator();

                    // The loop stops at the first session whose location id equals
                    // selectedLocationId, or leaves session null when none matches. A selected
                    // location with no sessions therefore ends up as the empty id.
                    Session session;
                    do {
                        if (!sessionIterator.hasNext()) {
                            session = null;
                            break;
                        }

                        session = sessionIterator.next();
                    } while (!Intrinsics.areEqual(session.getLocationId(), selectedLocationId));

                    // A matched session's location id equals selectedLocationId, so this yields
                    // that id, or an empty string when no session matched.
                    Session startSession = session;
                    String sessionLocationId = startSession != null ? startSession.getLocationId() : null;
                    if (sessionLocationId == null) {
                        sessionLocationId = "";
                    }

                    ((ViewPager) activity.findViewById(Id.viewPager)).getAdapter().notifyDataSetChanged();
                    List<Pair<String, String>> list = presenter.getLocationIdAndNames();
                    int locationIndex;
                    // Linear search for the index of the pair whose id matches, giving -1 when
                    // absent. Example: with pairs for ids a, b, c and a session at b, the index is
                    // 1.
                    if (list != null) {
                        Iterator<Pair<String, String>> pairIterator = list.iterator();
                        locationIndex = 0;
                        while (true) {
                            if (!pairIterator.hasNext()) {
                                locationIndex = -1;
                                break;
                            }

                            Pair<String, String> idAndName = pairIterator.next();
                            if (Intrinsics.areEqual(idAndName.getFirst(), sessionLocationId)) {
                                break;
                            }

                            ++locationIndex;
                        }
                    } else {
                        locationIndex = -1;
                    }

                    // With smoothScroll false the pager jumps straight to the page. When no
                    // location matched, the pager is not moved and page 0's colors are applied.
                    if (locationIndex >= 0) {
                        ((ViewPager) activity.findViewById(Id.viewPager)).setCurrentItem(locationIndex, false);
                        LocationPagerPresenter.this.updateColors((Activity) activity, locationIndex);
                    } else {
                        LocationPagerPresenter.this.updateColors((Activity) activity, 0);
                    }

                }
            });
        ((PagerTabStrip) activity.findViewById(Id.pagerTabStrip)).setTextColor(Color.WHITE);
        ((ViewPager) activity.findViewById(Id.viewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each selected page is logged as a LOCATION view with its location id, or null while
            // the list is unset. The tab strip and toolbar then take that location's colors.
            public void onPageSelected(int position) {
                ScreenTracker screenTracker = AndroidExtensionsKt.getAppComponent((Context) activity).getPageViewService();
                ScreenTracker.ViewType viewType = ScreenTracker.ViewType.LOCATION;
                List<Pair<String, String>> list = LocationPagerPresenter.this.getLocationIdAndNames();
                Pair<String, String> pair;
                String locationId;
                if (list != null && (pair = list.get(position)) != null) {
                    locationId = pair.getFirst();
                } else {
                    locationId = null;
                }

                screenTracker.log(viewType, locationId);
                LocationPagerPresenter.this.updateColors((Activity) activity, position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Takes the theme id from the given page's location id and applies three colors from the theme
     * service. These are the tab background, the tab text, and a primary color shared by the
     * toolbar background and the tab indicator.
     */
    private final void updateColors(Activity activity, int position) {
        List<Pair<String, String>> list = this.locationIdAndNames;
        String themeId = null;
        Pair<String, String> pair;
        // without locations there is no page to take the theme from
        if (list != null && position < list.size() && (pair = list.get(position)) != null) {
            themeId = pair.getFirst();
        }

        timber.log.Timber.d("updateColors themeId=" + themeId);
        int col = this.locationColorService.getTabBackgroundColor(themeId, (Context) activity);
        ((PagerTabStrip) activity.findViewById(Id.pagerTabStrip)).setBackgroundColor(col);
        col = this.locationColorService.getTabTextColor(themeId, (Context) activity);
        ((PagerTabStrip) activity.findViewById(Id.pagerTabStrip)).setTextColor(col);
        col = this.locationColorService.getPrimaryColor(themeId, (Context) activity);
        ((Toolbar) activity.findViewById(Id.toolbar)).setBackgroundColor(col);
        ((PagerTabStrip) activity.findViewById(Id.pagerTabStrip)).setTabIndicatorColor(col);

    }

    public final SessionsProvider getAllSessionsProvider() {
        return this.allSessionsProvider;
    }

    public final LocationsRepository getLocationsProvider() {
        return this.locationsProvider;
    }

    public final ThemeManager getLocationColorService() {
        return this.locationColorService;
    }

    public final List<Pair<String, String>> getLocationIdAndNames() {
        return this.locationIdAndNames;
    }

    /**
     * The adapter reads this list on each call, so a new list needs notifyDataSetChanged before
     * the pages show it.
     */
    public final void setLocationIdAndNames(List<Pair<String, String>> locationIdAndNames) {
        this.locationIdAndNames = locationIdAndNames;
    }

    public LocationPagerPresenter(SessionsProvider allSessionsProvider, LocationsRepository locationsProvider,
                                  ThemeManager locationColorService) {
        super();
        Intrinsics.checkParameterIsNotNull(allSessionsProvider, "allSessionsProvider");
        Intrinsics.checkParameterIsNotNull(locationsProvider, "locationsProvider");
        Intrinsics.checkParameterIsNotNull(locationColorService, "locationColorService");
        this.allSessionsProvider = allSessionsProvider;
        this.locationsProvider = locationsProvider;
        this.locationColorService = locationColorService;
    }
}
