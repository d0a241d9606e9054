/*
 * Tests the navigation drawer of MainActivity, with e1 as the current event and e2 as the other
 * event. It checks the header and the day title, checks which item opens which screen or implicit
 * intent, and checks that the switch item moves to e2. It also checks when switch items are shown
 * and the double-press rule of the back key. The helpers seed both events, build the activity,
 * fire menu items directly and redraw the window so the drawer animation can finish.
 */
package events.conference.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import events.onn.android.ui.activities.AboutActivity;
import events.onn.android.ui.activities.ChangeEventActivity;
import events.onn.android.ui.activities.EventDetailsActivity;
import events.onn.android.ui.activities.LocationsActivity;
import events.onn.android.ui.activities.MainActivity;
import events.onn.android.ui.activities.MapActivity;
import events.onn.android.ui.activities.RequestActivity;
import events.onn.android.ui.activities.SecondaryOverviewActivity;
import events.onn.android.ui.activities.TimetableActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrawerTest extends AppTestBase {
    /**
     * e1 is fixed on one day. The caller picks e2's dates, and both events are given the same
     * trailing ids.
     */
    private static MainActivity start(String otherEventBegin, String otherEventEnd) {
        putEvent("e1", "g", "2027-06-12T10:00:00Z", "2027-06-12T22:00:00Z", "e1", "e2");
        putEvent("e2", "g", otherEventBegin, otherEventEnd, "e1", "e2");
        // e2 has no map URL and no food stand info, so after switching to e2 its map and food
        // items are expected to be hidden.
        put(CONTENT + "events/e2/mapUrl", null);
        put(CONTENT + "events/e2/hasFoodStandInfo", false);
        storeCurrentEvent("e1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Idles for half a second, drawing the window between steps, since only drawing moves the drawer's slide on. */
    private static void settle(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already have a nonzero size, because createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(new Canvas(bitmap));
        }
    }

    /**
     * Fires a menu item directly, whether or not the drawer is open. Returns the started
     * activity's class name, or the action of an intent without a component, such as share or
     * rate. Returns null when nothing was started.
     */
    private static String opens(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(ResourceIds.Id.navigationView)).getMenu().performIdentifierAction(item, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void eachItemOpensItsScreenAndTheSwitchItemsChangeTheEvent() {
        MainActivity activity = start("2027-06-13T10:00:00Z", "2027-06-13T22:00:00Z");
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ResourceIds.Id.drawerLayout);
        NavigationView navigation = (NavigationView) activity.findViewById(ResourceIds.Id.navigationView);
        Menu menu = navigation.getMenu();
        assertEquals("Events: Event e1", ((TextView) navigation.getHeaderView(0).findViewById(R.id.appName)).getText().toString());
        // The menu title is the weekday of e1's date. The switch item is titled with the weekday
        // of e2's 2027-06-13.
        assertEquals("Saturday", menu.findItem(R.id.menuTitle).getTitle().toString());
        assertTrue(menu.findItem(R.id.nav_map).isVisible());
        assertTrue(menu.findItem(R.id.nav_foodstand).isVisible());
        assertTrue(menu.findItem(R.id.nav_switch_0).isVisible());
        assertEquals("Sunday", menu.findItem(R.id.nav_switch_0).getTitle().toString());
        // There is only one other event, so the second switch slot stays hidden.
        assertFalse(menu.findItem(R.id.nav_switch_1).isVisible());

        // Opening without animation makes isDrawerOpen true at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The overview item starts nothing because MainActivity already shows it. It does close
        // the drawer, but the close only finishes once settle has drawn the slide to its end.
        assertNull(opens(activity, R.id.nav_overview));
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(LocationsActivity.class.getName(), opens(activity, R.id.nav_locations));
        assertEquals(MapActivity.class.getName(), opens(activity, R.id.nav_map));
        assertEquals(TimetableActivity.class.getName(), opens(activity, R.id.nav_timetable));
        assertEquals(SecondaryOverviewActivity.class.getName(), opens(activity, R.id.nav_mySchedule));
        assertEquals(SecondaryOverviewActivity.class.getName(), opens(activity, R.id.nav_foodstand));
        assertEquals(EventDetailsActivity.class.getName(), opens(activity, R.id.nav_event));
        assertEquals(ChangeEventActivity.class.getName(), opens(activity, R.id.nav_change));
        assertEquals(RequestActivity.class.getName(), opens(activity, R.id.nav_requests));
        assertEquals(AboutActivity.class.getName(), opens(activity, R.id.nav_about));
        assertEquals(Intent.ACTION_SEND, opens(activity, R.id.nav_share));
        assertEquals(Intent.ACTION_VIEW, opens(activity, R.id.nav_rate));

        // The switch item starts no activity. Idling lets the change of event reach the toolbar
        // and menu. Afterwards the switch item points back to e1, whose weekday is Saturday.
        opens(activity, R.id.nav_switch_0);
        idle();
        assertEquals("Events: Event e2", activity.getSupportActionBar().getTitle().toString());
        assertFalse(menu.findItem(R.id.nav_map).isVisible());
        assertFalse(menu.findItem(R.id.nav_foodstand).isVisible());
        assertEquals("Saturday", menu.findItem(R.id.nav_switch_0).getTitle().toString());
    }

    @Test
    public void switchItemsShowOnlyWhileTheGroupSpansAWeekAtMost() {
        // The two events run from June 12 10:00 to June 20 22:00, which is 8.5 days, more than a
        // week, so the switch item is hidden. The first test's 1.5-day span shows it.
        MainActivity activity = start("2027-06-19T10:00:00Z", "2027-06-20T22:00:00Z");
        Menu menu = ((NavigationView) activity.findViewById(ResourceIds.Id.navigationView)).getMenu();
        assertFalse(menu.findItem(R.id.nav_switch_0).isVisible());
    }

    @Test
    public void backClosesTheDrawerThenLeavesOnlyOnASecondPressWithinTwoSeconds() {
        MainActivity activity = start("2027-06-13T10:00:00Z", "2027-06-13T22:00:00Z");
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ResourceIds.Id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // A back press with the drawer open only closes the drawer: there is no toast and no
        // finish.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.click_back_twice_to_exit), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        // Waiting 2.1 s lets the window after the first toast run out. The next press counts as a
        // first press again and shows a second toast. Only the press right after it finishes the
        // activity, with no new toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(activity.isFinishing());
    }
}
