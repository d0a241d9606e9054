/*
 * Shows that the map screen loads the current event's image from the URL stored under its mapUrl
 * node and puts it into its image view. Here the URL is a local PNG given as a file URI.
 */
package events.conference.android;

import android.widget.ImageView;

import events.onn.android.ui.activities.MapActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

public class MapTest extends AppTestBase {
    @Test
    public void showsTheEventsMapImage() throws Exception {
        putEvent("e1", "g", inMinutes(-60), inMinutes(60), "e1");
        put(CONTENT + "events/e1/mapUrl", new File("res/drawable/ic_error_session.png").toURI().toString());
        storeCurrentEvent("e1");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class,
                MapActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ImageView map = (ImageView) activity.findViewById(R.id.imageView);
        // The image arrives asynchronously. The loop drains the main looper and waits up to 100 ×
        // 50 ms, about five seconds, and stops as soon as a drawable is set.
        for (int i = 0; i < 100 && map.getDrawable() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNotNull(map.getDrawable());
    }
}
