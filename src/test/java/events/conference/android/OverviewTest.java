/*
 * Drives the main overview screen over events, locations and sessions written to the database
 * first, then reads the rows the list shows. One test follows a group row to switch to another
 * event and checks the toolbar and countdown there. The others check that the minute ticker's
 * first delay lands on a whole minute, that a bad group node does not drop sessions, and which
 * sessions a short event files under Upcoming or Later.
 */
package events.conference.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import events.onn.android.repository.MinuteTicker;
import events.onn.android.ui.activities.MainActivity;
import events.onn.android.ui.list.adapter.ListItemAdapter;
import events.onn.android.ui.list.item.CountdownItem;
import events.onn.android.ui.list.item.GroupItem;
import events.onn.android.ui.list.item.ListItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OverviewTest extends AppTestBase {
    @Test
    public void showsTheCurrentEventsSectionsAndSwitchesToAnotherEventOfItsGroup() {
        // e1 runs from a day ago to a day ahead, and e2 starts three days ahead; both belong to
        // group g.
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1", "e2");
        putEvent("e2", "g", inMinutes(3 * 24 * 60), inMinutes(4 * 24 * 60), "e1", "e2");
        putLocation("e1", "l1", 0, "red");
        // "now" runs across the present and "before" ended two hours ago, so there is one row
        // under Now and one under Previous.
        putSession("e1", "now", "l1", inMinutes(-30), inMinutes(30));
        putSession("e1", "before", "l1", inMinutes(-180), inMinutes(-120));
        storeCurrentEvent("e1");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(ResourceIds.Id.recyclerView);
        List<String> rows = rows(list);
        // Colouring a row by its location leaves the screen's own theme as it was.
        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(LocationsTest.primaryColor(R.style.Onn_Base), primary.data);
        // The five rows are the Now header, the "now" talk, the Previous header, the "before" talk
        // and the group item at index 4.
        assertEquals(5, rows.size());
        assertEquals("Now", rows.get(0));
        assertTrue(rows.get(1).startsWith("Talk now|bottom now|"));
        assertEquals("Previous", rows.get(2));
        assertTrue(rows.get(3).startsWith("Talk before|"));
        assertEquals(GroupItem.class, adapterItem(list, 4).getClass());

        // Clicking the group row switches the current event to e2. A second of looper time lets
        // the switch and the reload settle.
        list.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Events: Event e2", ((Toolbar) activity.findViewById(ResourceIds.Id.toolbar)).getTitle().toString());
        assertEquals(CountdownItem.class, adapterItem(list, 0).getClass());
        View countdown = list.getChildAt(0);
        // e2 starts 72 hours after setup and a little time has passed since then. The remaining
        // time is just under 72 hours, so it shows as 2 days and 23 hours.
        assertEquals("2", ((TextView) countdown.findViewById(ResourceIds.Id.daysText)).getText().toString());
        assertEquals("23", ((TextView) countdown.findViewById(ResourceIds.Id.hoursText)).getText().toString());

        // A recreated screen (after a rotation, say) keeps only its restored list.
        controller.recreate();
        idle();
        // After recreation the content view holds exactly one child.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.contentView)).getChildCount());
    }

    @Test
    public void theMinuteTickLandsOnTheMinute() {
        // The clock is fixed at 10:00:59.500, half a second before the next whole minute. The
        // handler records each message's delay instead of queueing the message.
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2027-06-12T10:00:59.500Z").getMillis());
        List<Long> delays = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                delays.add(uptimeMillis - SystemClock.uptimeMillis());
                return true;
            }
        };
        new MinuteTicker(handler).getObservable().subscribe();
        // Subscribing schedules exactly one message, 500 ms ahead, so it lands on 10:01:00.000.
        assertEquals(Arrays.asList(500L), delays);
    }

    @Test
    public void anEventWithoutAReadableGroupStillShowsItsSessions() {
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        // With the group node written as null, the event still lists its header and the "now"
        // talk.
        put(CONTENT + "groups/g", null);
        putLocation("e1", "l1", 0, "red");
        putSession("e1", "now", "l1", inMinutes(-30), inMinutes(30));
        storeCurrentEvent("e1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(ResourceIds.Id.recyclerView);
        assertEquals(2, rows(list).size());
        assertTrue(rows(list).get(1).startsWith("Talk now|"));

        // Replacing the group with a plain string, which is not a group record, leaves the same
        // two rows.
        put(CONTENT + "groups/g", "unreadable");
        idle();
        assertEquals(2, rows(list).size());
    }

    @Test
    public void upcomingIsTheNextHourAndSessionsOnlyADayOutsideAShortEventStay() {
        // The event runs from an hour ago to five hours ahead. "soon" starts in 30 minutes and
        // falls under Upcoming. "later" starts in 12 hours, seven hours after the event ends, and
        // falls under Later. "gone" starts three days out and is not shown.
        putEvent("e1", "g", inMinutes(-60), inMinutes(300), "e1");
        putLocation("e1", "l1", 0, "red");
        putSession("e1", "soon", "l1", inMinutes(30), inMinutes(90));
        putSession("e1", "later", "l1", inMinutes(12 * 60), inMinutes(13 * 60));
        putSession("e1", "gone", "l1", inMinutes(3 * 24 * 60), inMinutes(3 * 24 * 60 + 60));
        storeCurrentEvent("e1");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        List<String> rows = rows((RecyclerView) activity.findViewById(ResourceIds.Id.recyclerView));
        assertEquals(4, rows.size());
        assertEquals("Upcoming", rows.get(0));
        assertTrue(rows.get(1).startsWith("Talk soon|"));
        assertEquals("Later", rows.get(2));
        assertTrue(rows.get(3).startsWith("Talk later|"));
    }

    /**
     * Reads the item model at a position from the adapter rather than from the view, so the item's
     * class can be checked. The adapter must be a ListItemAdapter.
     */
    static ListItem adapterItem(RecyclerView list, int position) {
        return ((ListItemAdapter) list.getAdapter()).getListItemContainers().get(position);
    }
}
