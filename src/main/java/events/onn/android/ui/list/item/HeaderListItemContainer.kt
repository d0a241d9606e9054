/*
 * A header row whose id is its title number as text.
 */
package events.onn.android.ui.list.item

data class HeaderListItemContainer(val title: Int) : ListItem {
    override fun id() = title.toString()
    override fun type() = ItemType.HEADER
}
