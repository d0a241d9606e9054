/*
 * Wraps a session as a list row, using the session's id as the row id.
 */
package events.onn.android.ui.list.item

import events.onn.android.model.Session

data class SessionListItemContainer(val session: Session) : ListItem {
    override fun id() = session.id
    override fun type() = ItemType.SESSION
}
