/*
 * Follows the usage records written under stats/user/usage/views as the overview and a session
 * detail screen open and close. It also checks the screen-view hits kept by the analytics Tracker.
 * The test clock from useTestTime only moves when advanced by hand, so the test controls the gaps
 * between steps.
 */
package events.conference.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;

import events.onn.android.ui.activities.DetailActivity;
import events.onn.android.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreenTrackingTest extends AppTestBase {
    /**
     * Returns the view records ordered by key, so index 0 is the earliest written.
     */
    private static List<Map<?, ?>> views() {
        List<Map<?, ?>> views = new ArrayList<>();
        // Push keys sort in the order the records were written.
        for (Object view : new TreeMap<>((Map<?, ?>) get("stats/user/usage/views")).values()) {
            views.add((Map<?, ?>) view);
        }
        return views;
    }

    /**
     * Joins action, type and value; a record without a value reads, for example, "OPEN OVERVIEW
     * null".
     */
    private static String describe(Map<?, ?> view) {
        return view.get("action") + " " + view.get("type") + " " + view.get("value");
    }

    @Test
    public void eachScreenLogsItsOpenAndLaterItsClose() {
        TestScheduler time = useTestTime();
        putEvent("e1", "g", inMinutes(-60), inMinutes(60), "e1");
        putLocation("e1", "l1", 0, "red");
        putSession("e1", "s1", "l1", inMinutes(-30), inMinutes(30));
        storeCurrentEvent("e1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Opening the overview also stamps the user's last-seen time as a Long.
        assertTrue(get("stats/user/usage/lastseen/" + uid()) instanceof Long);
        List<Map<?, ?>> views = views();
        assertEquals(1, views.size());
        Map<?, ?> open = views.get(0);
        assertEquals("OPEN OVERVIEW null", describe(open));
        assertEquals(uid(), open.get("userId"));
        assertEquals("e1", open.get("eventId"));
        assertTrue(open.get("timeStamp") instanceof Long);

        ((RecyclerView) main.get().findViewById(ResourceIds.Id.recyclerView)).getChildAt(1).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        idle();
        // Ten seconds of test time pass before the records are read.
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        views = views();
        assertEquals(2, views.size());
        assertEquals("OPEN SESSION_DETAILS s1", describe(views.get(1)));
        // Both records share the appSessionId of the first open.
        assertEquals(open.get("appSessionId"), views.get(1).get("appSessionId"));
        // The newest tracker hit is a screen view whose name joins the screen type and the session
        // id.
        Map<String, String> hit = Tracker.hits.get(Tracker.hits.size() - 1);
        assertEquals("screenview", hit.get("&t"));
        assertEquals("SESSION_DETAILS-s1", hit.get("&cd"));

        // The steps that follow are: pause the detail screen, let ten seconds pass, then resume,
        // pause and resume the overview. Together they add exactly two records, the detail
        // screen's CLOSE and one new overview OPEN.
        detail.pause();
        time.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
        main.resume();
        main.pause();
        main.resume();
        idle();
        views = views();
        assertEquals(4, views.size());
        assertEquals("CLOSE SESSION_DETAILS s1", describe(views.get(2)));
        assertEquals("OPEN OVERVIEW null", describe(views.get(3)));
        // After the ten-second gap, the new OPEN carries an appSessionId different from the first
        // one.
        assertNotEquals(open.get("appSessionId"), views.get(3).get("appSessionId"));
    }
}
