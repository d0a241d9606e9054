package events.onn.android.ui.list.item;

import events.onn.android.model.Event;

/**
 * List item for a group row, wrapping an Event; its id is the event's id and its type is always
 * GROUP.
 */
public final class GroupItem implements ListItem {
    private final Event event;

    public GroupItem(Event event) {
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
        return ItemType.GROUP;
    }
}
