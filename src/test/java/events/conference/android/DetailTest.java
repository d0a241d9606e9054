/*
 * Tests a session's detail screen. The session is reached from the main list, and the test checks
 * the intent's theme extra, each field shown, the star and the plus and minus votes, and the link
 * to the location pages. Star and votes are checked against the user pin and stats paths they are
 * expected to write. A second test stops and restarts the screen and expects it to still follow
 * later pin changes.
 */
package events.conference.android;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.like.LikeButton;

import events.onn.android.ui.activities.DetailActivity;
import events.onn.android.ui.activities.LocationsActivity;
import events.onn.android.ui.activities.MainActivity;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTestBase {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSessionAndStoresFavoriteAndVotes() {
        // The returned scheduler drives time-based work. The screen is only checked after the
        // scheduler has been moved on one second, so work queued on it has run.
        TestScheduler time = useTestTime();
        // Times are relative to now: the session starts in one hour and ends in two, inside an
        // event that runs from a day ago to a day ahead.
        String begin = inMinutes(60);
        String end = inMinutes(120);
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        putLocation("e1", "l1", 0, "teal");
        putSession("e1", "s1", "l1", begin, end);
        put(CONTENT + "sessions/e1/s1/twitterHandle", "@s1");
        put(CONTENT + "sessions/e1/s1/sourceUrls", java.util.Arrays.asList("https://a.example", "https://b.example"));
        storeCurrentEvent("e1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((RecyclerView) main.findViewById(ResourceIds.Id.recyclerView)).getChildAt(1).performClick();
        // Location l1 is teal here, and the expected theme is Onn_Base_Three. LocationsTest
        // expects that same theme for its teal l2, even though its orders differ, so the theme
        // follows the location's colour.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(R.style.Onn_Base_Three, intent.getIntExtra("THEME_KEY", 0));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();

        assertEquals("Talk s1", text(activity, R.id.title));
        DateTime start = DateTime.parse(begin);
        // The expected text is built with Joda's default-locale medium date and short time
        // formats, so the check does not depend on which locale the test runs in.
        assertEquals(DateTimeFormat.mediumDate().print(start) + " / " + DateTimeFormat.shortTime().print(start) + " - "
                + DateTimeFormat.shortTime().print(DateTime.parse(end)), text(activity, R.id.time));
        assertEquals("Stage l1", text(activity, R.id.location));
        assertEquals("https://a.example\nhttps://b.example", text(activity, R.id.sources));
        assertEquals("Content of s1", text(activity, R.id.content));
        assertEquals("Performer s1", text(activity, R.id.performer));
        assertEquals("Bio of s1", text(activity, R.id.performerbio));
        assertEquals("@s1", text(activity, R.id.twitterHandle));
        // The score starts at 1 before this user votes.
        assertEquals("1", text(activity, R.id.scoreTextview));

        activity.findViewById(R.id.starbutton).performClick();
        idle();
        assertEquals(true, ((java.util.Map<?, ?>) get("users/" + uid() + "/pins/s1")).get("favorite"));
        assertEquals(true, get("stats/user/events/e1/sessions/s1/pinned/" + uid()));
        assertTrue(((LikeButton) activity.findViewById(R.id.starbutton)).isLiked());

        String votes = "stats/user/events/e1/sessions/s1/votes/";
        // Trace of the votes: plus sets the plus entry and the score goes 1 to 2. Minus then
        // removes the plus entry and sets minus, so the score drops by two to 0. A second minus
        // clears the minus entry and the score returns to 1.
        activity.findViewById(R.id.plusButton).performClick();
        idle();
        assertEquals("2", text(activity, R.id.scoreTextview));
        assertEquals(true, get(votes + "plus/" + uid()));
        activity.findViewById(R.id.minButton).performClick();
        idle();
        assertEquals("0", text(activity, R.id.scoreTextview));
        assertNull(get(votes + "plus/" + uid()));
        assertEquals(true, get(votes + "minus/" + uid()));
        activity.findViewById(R.id.minButton).performClick();
        idle();
        assertEquals("1", text(activity, R.id.scoreTextview));
        assertNull(get(votes + "minus/" + uid()));

        activity.findViewById(R.id.location).performClick();
        Intent locations = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocationsActivity.class.getName(), locations.getComponent().getClassName());
        // Clicking the location opens the location pages and passes the session's location id as
        // the page to select.
        assertEquals("l1", locations.getStringExtra("SELECTED_LOCATION_ID"));

        // Deleting the session's data while the screen is open is expected to finish the screen.
        put(CONTENT + "sessions/e1/s1", null);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDetailStoppedAndStartedAgainFollowsTheFavorite() {
        useTestTime();
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        putLocation("e1", "l1", 0, "teal");
        putSession("e1", "s1", "l1", inMinutes(60), inMinutes(120));
        storeCurrentEvent("e1");
        // The screen is built straight from its companion createIntent, with no click in
        // MainActivity.
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "s1", "Talk s1", R.style.Onn_Base_Three)).setup();
        idle();
        controller.pause().stop().restart().start().resume();
        idle();

        put("users/" + uid() + "/pins/s1", map("eventId", "e1", "sessionId", "s1", "favorite", true));
        idle();
        assertTrue(((LikeButton) controller.get().findViewById(R.id.starbutton)).isLiked());
    }
}
