/*
 * Checks the request screen, whose send button shows only while the field holds a valid URL.
 * Sending opens a chooser around an email intent that carries the trimmed URL, and it logs a
 * REQUEST usage record. A second test shows the error toast when no app can take the email.
 */
package events.conference.android;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import events.onn.android.ui.activities.RequestActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestTest extends AppTestBase {
    @Test
    public void sendsAValidUrlByEmail() {
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class,
                RequestActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        EditText url = (EditText) activity.findViewById(R.id.urlEditText);
        View send = activity.findViewById(R.id.fab);
        // The button is hidden before anything is typed, and it stays hidden for text that is not
        // a URL.
        assertTrue(send.getVisibility() != View.VISIBLE);
        url.setText("not a url");
        idle();
        assertTrue(send.getVisibility() != View.VISIBLE);
        // Surrounding spaces are accepted here; the email body checked below carries the URL
        // without them.
        url.setText(" https://example.org/fest ");
        idle();
        assertEquals(View.VISIBLE, send.getVisibility());

        send.performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.request_email_address), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.request_email_body, "https://example.org/fest"), email.getStringExtra(Intent.EXTRA_TEXT));
        boolean logged = false;
        // The check passes if any one usage record has type REQUEST and this URL, so other records
        // under the same node do not matter.
        for (Object view : ((Map<?, ?>) get("stats/user/usage/views")).values()) {
            logged |= "REQUEST".equals(((Map<?, ?>) view).get("type"))
                    && "https://example.org/fest".equals(((Map<?, ?>) view).get("value"));
        }
        assertTrue(logged);

        // Clearing the field hides the button again.
        url.setText("");
        idle();
        assertTrue(send.getVisibility() != View.VISIBLE);
    }

    @Test
    public void withNoEmailAppShowsTheError() {
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class,
                RequestActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // With activity checking on, starting an intent that no installed activity resolves
        // throws. The screen turns that into the send_email_error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((EditText) activity.findViewById(R.id.urlEditText)).setText("https://example.org/fest");
        activity.findViewById(R.id.fab).performClick();
        assertEquals(activity.getString(R.string.send_email_error), ShadowToast.getTextOfLatestToast());
    }
}
