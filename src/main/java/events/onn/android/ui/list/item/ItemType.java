/*
 * Kinds of list rows; each ListItem reports one of these from type().
 */
package events.onn.android.ui.list.item;

public enum ItemType {
    HEADER,
    SESSION,
    MESSAGE,
    FOOD,
    COUNTDOWN,
    GROUP
}
