/*
 * Tests starred sessions. Starring an upcoming session is expected to set an alarm 15 minutes
 * before it begins, and firing that alarm posts a notification. The starred session appears in My
 * schedule, and unstarring it there cancels the alarm and empties the list. A second test expects
 * a session that has already begun to be pinned but given no alarm.
 */
package events.conference.android;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;

import events.onn.android.ui.activities.MainActivity;
import events.onn.android.ui.activities.SecondaryOverviewActivity;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppTestBase {
    @Test
    public void aStarredSessionGetsAReminderAndIsInMySchedule() throws Exception {
        // s1 begins in two hours. s2 is never starred and must not appear in My schedule.
        String begin = inMinutes(120);
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        putLocation("e1", "l1", 0, "red");
        putSession("e1", "s1", "l1", begin, inMinutes(180));
        putSession("e1", "s2", "l1", inMinutes(240), inMinutes(300));
        storeCurrentEvent("e1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) main.findViewById(ResourceIds.Id.recyclerView);

        list.getChildAt(1).findViewById(R.id.starbutton).performClick();
        idle();
        AlarmManager alarmManager = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        // The alarm runs on the elapsed-realtime clock. The expected trigger is the current
        // elapsed time plus the time from now+15 min until begin. With begin 120 minutes away,
        // that is about 105 minutes from now.
        long reminder = SystemClock.elapsedRealtime() + DateTime.parse(begin).getMillis() - DateTime.now().plusMinutes(15).getMillis();
        // `begin` was computed before `now`, so a 5 s tolerance absorbs the gap.
        assertTrue(Math.abs(alarm.triggerAtTime - reminder) < 5000);

        // Sending the alarm's pending intent by hand stands in for the alarm going off.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Talk s1", shadowOf(notification).getContentTitle().toString());
        assertEquals(main.getString(R.string.notification_content, "Stage l1", DateTimeFormat.shortTime().print(DateTime.parse(begin))),
                shadowOf(notification).getContentText().toString());

        ((NavigationView) main.findViewById(ResourceIds.Id.navigationView)).getMenu().performIdentifierAction(R.id.nav_mySchedule, 0);
        Intent mySchedule = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondaryOverviewActivity.class.getName(), mySchedule.getComponent().getClassName());
        SecondaryOverviewActivity activity = Robolectric.buildActivity(SecondaryOverviewActivity.class, mySchedule).setup().get();
        idle();
        RecyclerView favorites = (RecyclerView) activity.findViewById(ResourceIds.Id.recyclerView);
        List<String> rows = rows(favorites);
        // There are two rows, and the starred s1 is the second one.
        assertEquals(2, rows.size());
        assertTrue(rows.get(1).startsWith("Talk s1|"));

        // Unstarring from My schedule cancels the alarm and removes every row, so the list is left
        // with no rows at all.
        favorites.getChildAt(1).findViewById(R.id.starbutton).performClick();
        idle();
        assertEquals(Arrays.asList(), shadowOf(alarmManager).getScheduledAlarms());
        assertEquals(0, rows(favorites).size());
    }

    @Test
    public void aSessionThatHasBegunGetsNoReminder() {
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        putLocation("e1", "l1", 0, "red");
        // s1 began ten minutes ago, so starring pins it but no reminder time lies ahead.
        putSession("e1", "s1", "l1", inMinutes(-10), inMinutes(50));
        storeCurrentEvent("e1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((RecyclerView) main.findViewById(ResourceIds.Id.recyclerView)).getChildAt(1).findViewById(R.id.starbutton).performClick();
        idle();
        assertEquals(true, ((java.util.Map<?, ?>) get("users/" + uid() + "/pins/s1")).get("favorite"));
        assertEquals(Arrays.asList(), shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms());
    }
}
