/*
 * Drives the about screen end to end. It checks the version line, that two checkboxes are hidden,
 * that the privacy button opens the privacy URL and that the licences button shows a dialog.
 */
package events.conference.android;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import events.onn.android.ui.activities.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestBase {
    @Test
    public void showsVersionPrivacyAndLicences() throws Exception {
        // setup() runs the activity through create, start and resume, so its views exist before
        // the checks.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Lets work posted to the main looper during setup finish before any view is read.
        idle();
        String versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(String.format(activity.getString(R.string.version_info), versionName),
                ((TextView) activity.findViewById(ResourceIds.Id.textViewVersion)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.Id.overrideDateCheckBox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ResourceIds.Id.stagingTrackCheckBox).getVisibility());

        activity.findViewById(ResourceIds.Id.buttonPrivacy).performClick();
        // The click starts an activity whose intent data is the privacy URL string.
        assertEquals(activity.getString(R.string.privacyUrl), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(ResourceIds.Id.buttonLicenses).performClick();
        // Drains the main looper after the click, before the latest dialog is read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
