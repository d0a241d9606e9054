/*
 * Tests the event detail screen. It checks the fields shown and which screen each button opens,
 * including the web link and the share text. It also checks that the map and food rows hide when
 * their data is removed while the screen is open, and that the home button finishes the screen.
 */
package events.conference.android;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import events.onn.android.ui.activities.EventDetailsActivity;
import events.onn.android.ui.activities.LocationsActivity;
import events.onn.android.ui.activities.MapActivity;
import events.onn.android.ui.activities.SecondaryOverviewActivity;
import events.onn.android.ui.activities.TimetableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventDetailsTest extends AppTestBase {
    /**
     * Clicks a button and returns the class of the screen it opens. If the first started intent is
     * MainActivity, the target is taken to be the next intent, so a button may launch MainActivity
     * before its own screen.
     */
    private static String opened(EventDetailsActivity activity, int button) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (!intent.getComponent().getClassName().endsWith("MainActivity")) {
            return intent.getComponent().getClassName();
        }
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheEventAndOpensItsScreens() {
        putEvent("e1", "g", "2027-06-12T10:00:00Z", "2027-06-13T22:00:00Z", "e1");
        storeCurrentEvent("e1");
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class,
                EventDetailsActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();

        assertEquals("Event e1", ((TextView) activity.findViewById(ResourceIds.Id.name)).getText().toString());
        assertEquals("Town e1", ((TextView) activity.findViewById(ResourceIds.Id.location)).getText().toString());
        // The event covers two days, so both dates appear, joined by " - ".
        assertEquals("Jun 12, 2027 - Jun 13, 2027", ((TextView) activity.findViewById(ResourceIds.Id.time)).getText().toString());
        assertEquals("About e1", ((TextView) activity.findViewById(ResourceIds.Id.description)).getText().toString());

        assertEquals(TimetableActivity.class.getName(), opened(activity, ResourceIds.Id.viewTimetable));
        assertEquals(SecondaryOverviewActivity.class.getName(), opened(activity, ResourceIds.Id.viewMySchedule));
        assertEquals(LocationsActivity.class.getName(), opened(activity, ResourceIds.Id.viewLocations));
        assertEquals(MapActivity.class.getName(), opened(activity, ResourceIds.Id.viewMap));
        assertEquals(SecondaryOverviewActivity.class.getName(), opened(activity, ResourceIds.Id.viewFood));
        activity.findViewById(ResourceIds.Id.viewWeb).performClick();
        // The web button's intent carries the event's URL as its data.
        assertEquals("https://example.org/e1", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(ResourceIds.Id.viewShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share text is the share_message string filled with the event name and a link.
        assertEquals(activity.getString(R.string.share_message, "Event e1", "https://example.org/l/e1"),
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Removing the map URL and setting the food stand flag to false hides both rows at once,
        // without rebuilding the screen.
        put(CONTENT + "events/e1/mapUrl", null);
        put(CONTENT + "events/e1/hasFoodStandInfo", false);
        idle();
        assertEquals(View.GONE, activity.findViewById(ResourceIds.Id.viewMapRoot).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.Id.viewFoodRoot).getVisibility());

        activity.findViewById(ResourceIds.Id.viewHome).performClick();
        assertTrue(activity.isFinishing());
    }
}
