/*
 * Row in the item lists: an id and an ItemType that picks how it is shown.
 */
package events.onn.android.ui.list.item;

public interface ListItem {
    String id();

    ItemType type();
}
