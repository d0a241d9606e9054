/*
 * Builds the timetable screen for event e1 with two locations and checks the grid. That means one
 * column per location, hour labels, and session boxes offset and sized by their times. It also
 * checks a favorite that arrives later, the links from a session and from a header to other
 * screens, the error for an over-long event, and an empty table.
 */
package events.conference.android;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import events.onn.android.ui.activities.DetailActivity;
import events.onn.android.ui.activities.LocationsActivity;
import events.onn.android.ui.activities.TimetableActivity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TimetableTest extends AppTestBase {
    /**
     * Sessions must be written before this is called. The IO scheduler is replaced by the
     * immediate one, so loading runs on the calling thread. Locations l1 and l2 get orders 0 and
     * 1, which sets their column order.
     */
    private static TimetableActivity open(String begin, String end) {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        putEvent("e1", "g", begin, end, "e1");
        putLocation("e1", "l1", 0, "red");
        putLocation("e1", "l2", 1, "teal");
        storeCurrentEvent("e1");
        return Robolectric.buildActivity(TimetableActivity.class,
                TimetableActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void placesEachLocationsSessionsByTime() {
        // s1 in l1 runs 10:15–11:15 and s2 in l2 runs 11:45–12:15, inside an event from 08:00 to
        // 22:00.
        putSession("e1", "s1", "l1", "2027-06-12T10:15:00Z", "2027-06-12T11:15:00Z");
        putSession("e1", "s2", "l2", "2027-06-12T11:45:00Z", "2027-06-12T12:15:00Z");
        TimetableActivity activity = open("2027-06-12T08:00:00Z", "2027-06-12T22:00:00Z");
        idle();
        LinearLayout columns = (LinearLayout) activity.findViewById(R.id.contentLayout);
        LinearLayout second = (LinearLayout) columns.getChildAt(1);
        View session = second.getChildAt(1);
        // Pins s2 as a favorite after the table is drawn; its star shows only once the main looper
        // has run.
        put("users/" + uid() + "/pins/s2", map("eventId", "e1", "sessionId", "s2", "favorite", true));
        // The star is set on the main thread, whichever thread the favorite arrives on.
        assertEquals(View.INVISIBLE, session.findViewById(R.id.favorite).getVisibility());
        idle();

        LinearLayout headers = (LinearLayout) activity.findViewById(R.id.locationsLayout);
        assertEquals("Stage l1", ((TextView) headers.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        assertEquals("Stage l2", ((TextView) headers.getChildAt(1).findViewById(R.id.textView)).getText().toString());
        LinearLayout times = (LinearLayout) activity.findViewById(R.id.timeLayout);
        // Four hour labels start at 09:00 and cover the sessions, which run from 10:15 to 12:15.
        assertEquals(4, times.getChildCount());
        DateTime firstHour = DateTime.parse("2027-06-12T09:00:00Z");
        assertEquals(DateTimeFormat.shortTime().print(firstHour), ((TextView) times.getChildAt(0).findViewById(R.id.textView)).getText().toString());

        float hour = activity.getResources().getDimension(R.dimen.table_item_height);
        View spacer = second.getChildAt(0);
        // The column starts at 09:00 and s2 starts at 11:45, 165 minutes later. Its spacer is
        // therefore 165/60 of an hour row high, and the 30-minute session is half a row high.
        assertEquals((int) (165 / 60f * hour), spacer.getLayoutParams().height);
        assertEquals((int) (hour / 2), session.getLayoutParams().height);
        assertEquals("Talk s2", ((TextView) session.findViewById(R.id.textViewSession)).getText().toString());
        assertEquals(View.VISIBLE, session.findViewById(R.id.favorite).getVisibility());
        // s1 in the first column has no pin, so its star stays hidden.
        assertEquals(View.INVISIBLE, ((LinearLayout) columns.getChildAt(0)).getChildAt(1).findViewById(R.id.favorite).getVisibility());

        // Clicking a session opens its detail screen by id. Clicking a location header opens the
        // locations screen with that location selected.
        session.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s2", detail.getStringExtra("SESSION_KEY"));
        headers.getChildAt(0).performClick();
        Intent locations = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationsActivity.class.getName(), locations.getComponent().getClassName());
        assertEquals("l1", locations.getStringExtra("SELECTED_LOCATION_ID"));
    }

    @Test
    public void rejectsASpanOfMoreThanFiveDays() {
        // The event runs from the 12th at 08:00 to the 19th at 22:00, more than seven days and
        // beyond the five allowed. The screen shows the error toast and builds no columns.
        putSession("e1", "s1", "l1", "2027-06-12T10:00:00Z", "2027-06-12T11:00:00Z");
        putSession("e1", "s2", "l2", "2027-06-18T10:00:00Z", "2027-06-18T11:00:00Z");
        TimetableActivity activity = open("2027-06-12T08:00:00Z", "2027-06-19T22:00:00Z");
        idle();
        assertEquals(activity.getString(R.string.timetable_date_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.contentLayout)).getChildCount());
    }

    @Test
    public void anEventWithoutSessionsShowsAnEmptyTable() {
        // With no sessions the table has no columns at all, even though two locations exist.
        TimetableActivity activity = open("2027-06-12T08:00:00Z", "2027-06-12T22:00:00Z");
        idle();
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.contentLayout)).getChildCount());
    }
}
