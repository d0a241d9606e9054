package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.EventGroup
import rx.functions.Func1

/**
 * An absent node gives null, which the group's readers take as no group.
 */
object EventGroupMapper : Func1<DataSnapshot, EventGroup?> {
  override fun call(t: DataSnapshot): EventGroup? = t.getValue(EventGroup::class.java)
}
