/*
 * Wraps a food stand as a list row, using the stand's id as the row id.
 */
package events.onn.android.ui.list.item

import events.onn.android.model.FoodStand

data class FoodStandListItemContainer(val foodStand: FoodStand) : ListItem {
    override fun id() = foodStand.id
    override fun type() = ItemType.FOOD
}
