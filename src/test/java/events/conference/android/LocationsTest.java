/*
 * Tests the location pages. There is one page per location, opened at the location named in the
 * intent, and the toolbar colour follows the current page's theme. Each page lists that location's
 * sessions. Viewing a page is expected to log a LOCATION view under the usage stats. The
 * primaryColor helper is shared with FoodStandsTest.
 */
package events.conference.android;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import events.onn.android.ui.activities.LocationsActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LocationsTest extends AppTestBase {
    /**
     * Resolves colorPrimary in the given theme. With resolveRefs set to true, references are
     * followed, so data holds the final colour int when the attribute ends in a plain colour.
     */
    static int primaryColor(int theme) {
        TypedValue value = new TypedValue();
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme).getTheme()
                .resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void showsAPagePerLocationOpenedAtTheChosenOne() {
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        putLocation("e1", "l1", 0, "red");
        putLocation("e1", "l2", 1, "teal");
        putSession("e1", "s1", "l1", inMinutes(-30), inMinutes(30));
        putSession("e1", "s2", "l2", inMinutes(120), inMinutes(180));
        storeCurrentEvent("e1");

        // The intent names l2, which has order 1, so the pager must start on item 1.
        LocationsActivity activity = Robolectric.buildActivity(LocationsActivity.class,
                LocationsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "l2")).setup().get();
        idle();
        ViewPager pager = (ViewPager) activity.findViewById(ResourceIds.Id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Stage l1", pager.getAdapter().getPageTitle(0));
        assertEquals(1, pager.getCurrentItem());
        View toolbar = activity.findViewById(ResourceIds.Id.toolbar);
        // l2 is teal, and its page's toolbar takes Onn_Base_Three's primary colour.
        assertEquals(primaryColor(R.style.Onn_Base_Three), ((ColorDrawable) toolbar.getBackground()).getColor());
        RecyclerView page = (RecyclerView) pager.getChildAt(1).findViewById(ResourceIds.Id.recyclerView);
        // l2's page is expected to show two rows, and the second of them is s2.
        assertEquals(2, rows(page).size());
        assertTrue(rows(page).get(1).startsWith("Talk s2|"));

        pager.setCurrentItem(0);
        idle();
        // Paging to l1, which is red, recolours the toolbar to Onn_Base_One.
        assertEquals(primaryColor(R.style.Onn_Base_One), ((ColorDrawable) toolbar.getBackground()).getColor());
        boolean logged = false;
        // The log's entries sit under keys the test does not know, so every value is scanned for a
        // LOCATION entry whose value is l1.
        for (Object view : ((Map<?, ?>) get("stats/user/usage/views")).values()) {
            logged |= "l1".equals(((Map<?, ?>) view).get("value")) && "LOCATION".equals(((Map<?, ?>) view).get("type"));
        }
        assertTrue(logged);
    }
}
