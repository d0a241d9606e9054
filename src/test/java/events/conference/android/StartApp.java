/*
 * Runs the main screen the way the launcher would and dumps what appears. Unlike the tests beside
 * it, the class uses its own Robolectric runner with no AppTestBase setup, so it works over
 * whatever database the system property names. It keeps its own idle and row-printing helpers.
 * Native graphics mode makes drawing the window produce real pixels for the PNG.
 */
package events.conference.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import events.onn.android.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README), not part of the test run: starts App and MainActivity as the
 * launcher would, over the database named by -Dfirebase.database.file, follows a screen the
 * launch opens at once, prints the toolbar title and each row shown, and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // If the launch started another screen, such as the event chooser on a first start, that
        // screen is built from the intent's component class and used instead. Otherwise the main
        // activity is kept.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            idle();
        }
        // The decor view covers the whole window, toolbar included, so the picture matches the
        // full screen.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + ((Toolbar) activity.findViewById(ResourceIds.Id.toolbar)).getTitle());
        printRows(activity.findViewById(R.id.contentView));
        // The bitmap takes the window's laid-out size, and ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target directory must already exist,
        // or FileOutputStream throws.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getAbsolutePath());
    }

    /**
     * Five passes also run work that earlier passes posted to the main looper.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Walks the view tree depth first and prints the rows of each RecyclerView it meets, without
     * looking inside one. Line breaks in a row become spaces, so each row prints on one line.
     */
    private static void printRows(View view) {
        if (view instanceof RecyclerView) {
            for (String row : AppTestBase.rows((RecyclerView) view)) {
                System.out.println("Row: " + row.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printRows(group.getChildAt(i));
            }
        }
    }
}
