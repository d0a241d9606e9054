/*
 * Base for the Robolectric tests. A test writes programme data with the put helpers, optionally
 * stores a current event id and takes control of Rx time, then starts a screen. It idles the main
 * looper and reads what the screen shows through rows and texts. The @After step undoes the shared
 * state those steps touch, so no test sees the state a previous test left behind.
 */
package events.conference.android;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Leaves every next test an empty database, no signed-in user and no analytics hits, and puts
 * programme data into the database the way the app reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Root of every path the put helpers build, e.g. content/v1/events/e1.
     */
    protected static final String CONTENT = "content/v1/";

    /** After each test, since the next test's App takes the stand-ins when it is created. */
    @After
    public void resetStandIns() throws Exception {
        clearSingleton(FirebaseDatabase.class);
        clearSingleton(FirebaseAuth.class);
        // Empties the hits list so the next test counts hits from zero.
        Tracker.hits.clear();
        // Removes the computation scheduler hook that useTestTime installs, along with any other
        // RxJavaHooks.
        RxJavaHooks.reset();
        // Puts Joda-Time back on the system clock after a test that fixed the current time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** Runs the app's timed Rx work (delays, debounces) only when the test advances this clock. */
    protected static TestScheduler useTestTime() {
        // Call before the code under test schedules its timed work, since operators built earlier
        // keep the scheduler they already obtained.
        TestScheduler time = new TestScheduler();
        // Every request for the computation scheduler now returns this TestScheduler, and
        // advanceTimeBy on it runs what is due.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        return time;
    }

    protected static Object get(String path) {
        // A one-slot array lets the anonymous listener store its result where this method can
        // return it.
        Object[] value = new Object[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(listener);
        // The listener is removed right after being added, so the result is only what onDataChange
        // delivered during the add. If it has not run by then, get returns null.
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener);
        return value[0];
    }

    protected static String uid() {
        // Requires a signed-in user: getCurrentUser() returns null otherwise, and this call then
        // throws NullPointerException.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static void clearSingleton(Class<?> type) throws Exception {
        // getDeclaredFields includes private fields, and only static fields whose type is exactly
        // the class itself are nulled, leaving other statics alone.
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() == type && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                // Allows writing a field that is not public.
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** Stores the current event as the change-event screen does. */
    protected static void storeCurrentEvent(String eventId) {
        // commit() writes synchronously, so the id is stored before the test starts an activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("events.conference.androidEVENT", Context.MODE_PRIVATE)
                .edit().putString("KEY_CURRENT_EVENT_ID", eventId).commit();
    }

    protected static String inMinutes(int minutes) {
        // Follows Joda's current time, so a fixed clock moves it too. Negative minutes give a past
        // time, e.g. inMinutes(-30) is half an hour ago as ISO-8601 text.
        return DateTime.now().plusMinutes(minutes).toString();
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, such as values delivered there through
        // AndroidSchedulers.mainThread().
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void put(String path, Object value) {
        // Replaces whatever was stored at the path with value.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value: map("a", 1, "b", 2) gives {a=1, b=2}. An odd count
        // throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException, and a
        // repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The text of each row a list shows, a row's texts joined by "|". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // getChildCount counts only the rows laid out as child views, in screen order, not every
        // adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static String texts(View view) {
        // GONE and INVISIBLE views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Buttons are TextViews, so their labels count as text.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    // Empty children add no separator. Example: children "A", a gone "B" and "C"
                    // give "A|C".
                    text.append(text.length() == 0 ? "" : "|").append(child);
                }
            }
        }
        return text.toString();
    }

    /** An event of the group, from begin to end (ISO date-times), with a map and food stands. */
    protected static void putEvent(String id, String group, String begin, String end, String... groupEventIds) {
        // Writes the event under events/id and its group under groups/group. The scraped field
        // reuses begin, and the texts derive from id, e.g. id e1 gets the name "Event e1".
        put(CONTENT + "events/" + id, map("id", id, "name", "Event " + id, "takeDown", false,
                "eventGroupId", group, "locationName", "Town " + id, "mapUrl", "https://example.org/" + id + "/map.png",
                "description", "About " + id, "url", "https://example.org/" + id, "dynamicLink", "https://example.org/l/" + id,
                "email", id + "@example.org", "logoUrl", "https://example.org/" + id + "/logo.png",
                "hasFoodStandInfo", true, "scraped", begin, "type", "festival", "begin", begin, "end", end));
        // The group record is replaced on each call, so the last putEvent for a group sets its
        // member list.
        put(CONTENT + "groups/" + group, map("id", group, "name", "Group " + group, "eventIds", Arrays.asList(groupEventIds)));
    }

    protected static void putLocation(String eventId, String id, int index, String themeId) {
        // Keyed by event, then id: putLocation("e1", "l1", 0, "t") writes
        // content/v1/locations/e1/l1 with the name "Stage l1".
        put(CONTENT + "locations/" + eventId + "/" + id, map("id", id, "name", "Stage " + id, "eventId", eventId,
                "index", index, "themeId", themeId));
    }

    protected static void putFoodStand(String eventId, String id, String name, String locationId) {
        // Keyed under foodstands/eventId/id. locationName is "Stage " plus locationId, the same
        // name putLocation gives that id.
        put(CONTENT + "foodstands/" + eventId + "/" + id, map("id", id, "eventId", eventId, "name", name,
                "subTitle", "Sub " + id, "bottomText", "bottom " + id, "locationId", locationId,
                "locationName", "Stage " + locationId, "fotoUrl", "https://example.org/" + id + ".png",
                "content", "Content of " + id, "sourceUrls", Arrays.asList("https://example.org/" + id)));
    }

    protected static void putSession(String eventId, String id, String locationId, String begin, String end) {
        // Uses the same derived location name as putFoodStand; begin and end are ISO text such as
        // inMinutes returns.
        put(CONTENT + "sessions/" + eventId + "/" + id, map("id", id, "eventId", eventId, "title", "Talk " + id,
                "bottomText", "bottom " + id, "locationId", locationId, "locationName", "Stage " + locationId,
                "performerName", "Performer " + id, "performerBio", "Bio of " + id, "content", "Content of " + id,
                "sourceUrls", Arrays.asList("https://example.org/" + id), "begin", begin, "end", end));
    }
}
