/*
 * List item for a countdown row, wrapping an Event; its id is the event's id and its type is
 * always COUNTDOWN.
 */
package events.onn.android.ui.list.item;

import events.onn.android.model.Event;

public final class CountdownItem implements ListItem {
    private final Event event;

    public CountdownItem(Event event) {
        this.event = event;
    }

    public final Event getEvent() {
        return event;
    }

    @Override
    public String id() {
        return event.getId();
    }

    @Override
    public ItemType type() {
        return ItemType.COUNTDOWN;
    }
}
