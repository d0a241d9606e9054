/*
 * A message row whose id is its message number as text.
 */
package events.onn.android.ui.list.item

data class MessageListItemContainer(val message: Int) : ListItem {
    override fun id() = message.toString()
    override fun type() = ItemType.MESSAGE
}
