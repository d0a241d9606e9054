/*
 * Checks a first start with no signed-in user and no stored event. The main screen signs in
 * anonymously and starts the event chooser, and a second start keeps the same user.
 */
package events.conference.android;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import events.onn.android.ui.activities.ChangeEventActivity;
import events.onn.android.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {
    @Test
    public void firstStartSignsInAnonymouslyAndAsksForAnEvent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeEventActivity.class.getName(), next.getComponent().getClassName());

        // A second main screen must reuse the signed-in user, since signing in again would give a
        // new random uid.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }
}
