/*
 * Tests the food stand list and detail. The list is opened from the drawer and is expected to be
 * sorted by name, with each row's indicator coloured by the theme of the stand's location. Opening
 * a stand shows its name, location, content and sources. Deleting the stand's data while its
 * detail is open is expected to finish the detail screen.
 */
package events.conference.android;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import events.onn.android.ui.activities.FoodStandDetailActivity;
import events.onn.android.ui.activities.MainActivity;
import events.onn.android.ui.activities.SecondaryOverviewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FoodStandsTest extends AppTestBase {
    @Test
    public void listsTheStandsByNameAndOpensOne() {
        putEvent("e1", "g", inMinutes(-24 * 60), inMinutes(24 * 60), "e1");
        putLocation("e1", "l1", 0, "red");
        putLocation("e1", "l2", 1, "teal");
        putFoodStand("e1", "f1", "Pizza", "l1");
        putFoodStand("e1", "f2", "Ice cream", "l2");
        storeCurrentEvent("e1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((NavigationView) main.findViewById(ResourceIds.Id.navigationView)).getMenu().performIdentifierAction(R.id.nav_foodstand, 0);
        Intent food = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondaryOverviewActivity.class.getName(), food.getComponent().getClassName());
        SecondaryOverviewActivity activity = Robolectric.buildActivity(SecondaryOverviewActivity.class, food).setup().get();
        idle();

        RecyclerView list = (RecyclerView) activity.findViewById(ResourceIds.Id.recyclerView);
        // "Ice cream" comes before "Pizza" even though f2 was added second, so the sort is by name
        // and not by id.
        assertEquals(Arrays.asList("Ice cream|Sub f2|bottom f2", "Pizza|Sub f1|bottom f1"), rows(list));
        // Row 0 is the Ice cream stand at teal l2. Its indicator is expected to match
        // Onn_Base_Three's primary colour, the same theme LocationsTest expects for teal.
        assertEquals(LocationsTest.primaryColor(R.style.Onn_Base_Three),
                ((ColorDrawable) list.getChildAt(0).findViewById(ResourceIds.Id.indicator).getBackground()).getColor());

        // After sorting, child 1 is Pizza, which is f1.
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodStandDetailActivity.class.getName(), detail.getComponent().getClassName());
        FoodStandDetailActivity stand = Robolectric.buildActivity(FoodStandDetailActivity.class, detail).setup().get();
        idle();
        assertEquals("Pizza", ((TextView) stand.findViewById(ResourceIds.Id.name)).getText().toString());
        assertEquals("Stage l1", ((TextView) stand.findViewById(ResourceIds.Id.location)).getText().toString());
        assertEquals("Content of f1", ((TextView) stand.findViewById(ResourceIds.Id.content)).getText().toString());
        // Two sources are expected, shown on separate lines.
        assertEquals("https://example.org/f1\nhttps://example.org/f1.png",
                ((TextView) stand.findViewById(ResourceIds.Id.sources)).getText().toString());

        put(CONTENT + "foodstands/e1/f1", null);
        idle();
        assertTrue(stand.isFinishing());
    }
}
