/*
 * Tests the event picker. With no current event stored, MainActivity is expected to start
 * ChangeEventActivity. The picker's list is then narrowed by a type spinner and a search box.
 * Clicking a row stores the chosen id in shared preferences, finishes the picker and retitles the
 * toolbar of the MainActivity that is still open.
 */
package events.conference.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import events.onn.android.ui.activities.ChangeEventActivity;
import events.onn.android.ui.activities.MainActivity;
import events.onn.android.ui.activities.RequestActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChangeEventTest extends AppTestBase {
    @Test
    public void listsNarrowsAndChoosesTheCurrentEvent() {
        putEvent("e1", "g1", "2027-06-12T10:00:00+02:00", "2027-06-12T22:00:00+02:00", "e1");
        putEvent("e2", "g2", "2027-09-20T09:00:00+02:00", "2027-09-21T18:00:00+02:00", "e2");
        // Only e2 gets the conference type, so filtering by type should leave it alone. e3 carries
        // just an id and a type, and every expected list leaves it out.
        put(CONTENT + "events/e2/type", "conference");
        put(CONTENT + "events/e3", map("id", "e3", "type", "festival"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Intent changeEvent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeEventActivity.class.getName(), changeEvent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ChangeEventActivity.class, changeEvent).setup().get();
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerViewEvents);
        // e2 begins later than e1 and is listed first. e2 runs over two days, so its row shows
        // both dates split by a newline. e1 starts and ends on one day, so it shows a single date.
        assertEquals(Arrays.asList("Event e2|Sep 20, 2027\nSep 21, 2027", "Event e1|Jun 12, 2027"), rows(list));

        ((AppCompatSpinner) activity.findViewById(R.id.spinnerEventType)).setSelection(2);
        // Spinner position 2 is expected to keep only the conference-typed e2.
        idle();
        assertEquals(Arrays.asList("Event e2|Sep 20, 2027\nSep 21, 2027"), rows(list));
        ((AppCompatSpinner) activity.findViewById(R.id.spinnerEventType)).setSelection(0);
        ((EditText) activity.findViewById(R.id.editTextSearch)).setText("E1");
        // The spinner goes back to position 0 first, so only the search narrows the list. "E1"
        // still matches e1, so the match ignores case.
        idle();
        assertEquals(Arrays.asList("Event e1|Jun 12, 2027"), rows(list));

        // The request button starts RequestActivity and does not choose an event, so the row click
        // below still acts on this same picker.
        activity.findViewById(R.id.buttonRequest).performClick();
        assertEquals(RequestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the search, e1 is the only row, so child 0 is e1.
        list.getChildAt(0).performClick();
        idle();
        assertEquals("e1", RuntimeEnvironment.getApplication().getSharedPreferences("events.conference.androidEVENT",
                Context.MODE_PRIVATE).getString("KEY_CURRENT_EVENT_ID", null));
        assertTrue(activity.isFinishing());
        // The toolbar of the MainActivity built earlier is expected to follow the new choice
        // without being recreated.
        assertEquals("Events: Event e1", ((Toolbar) main.findViewById(ResourceIds.Id.toolbar)).getTitle().toString());
    }
}
