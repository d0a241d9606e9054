/*
 * Tests that a stored current event which no longer exists is forgotten. While the event exists,
 * MainActivity starts nothing and keeps the stored id. Deleting the event's data while the
 * activity runs clears the id, so the next MainActivity opens the event picker.
 */
package events.conference.android;

import android.content.Context;

import events.onn.android.ui.activities.ChangeEventActivity;
import events.onn.android.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EventCheckTest extends AppTestBase {
    /**
     * Reads the stored id from the same preferences file and key that ChangeEventTest checks.
     * Returns null when no id is stored.
     */
    private static String storedEvent() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("events.conference.androidEVENT",
                Context.MODE_PRIVATE).getString("KEY_CURRENT_EVENT_ID", null);
    }

    @Test
    public void aStoredEventThatIsGoneIsForgotten() {
        putEvent("e1", "g", inMinutes(-60), inMinutes(60), "e1");
        storeCurrentEvent("e1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("e1", storedEvent());

        // The id is cleared while the first activity is still open, without a restart, so the
        // activity must be reacting to the deletion.
        put(CONTENT + "events/e1", null);
        idle();
        assertNull(storedEvent());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(ChangeEventActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
