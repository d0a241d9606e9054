/*
 * A shared, stateless callback that accepts each list of food stands and discards it.
 */
package events.onn.android.ui.event;

import events.onn.android.model.FoodStand;

import rx.functions.Action1;

import java.util.List;

final class FoodStandsCallback implements Action1 {
    public static final FoodStandsCallback INSTANCE = new FoodStandsCallback();

    @Override
    public void call(Object o) {
        // Casts the raw value to a List, so a value that is not a list throws ClassCastException.
        call((List) o);
    }

    public final void call(List<FoodStand> foodStands) {
        // Received food stands are ignored.
    }
}
