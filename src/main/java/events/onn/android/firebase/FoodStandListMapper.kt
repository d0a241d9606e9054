/*
 * Turns each child of a snapshot into a FoodStand, in order, dropping any child that reads or
 * converts to null.
 */
package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.FoodStand
import rx.functions.Func1

object FoodStandListMapper : Func1<DataSnapshot, List<FoodStand>> {
  override fun call(t: DataSnapshot): List<FoodStand> {
    return t.children
        .map { it.getValue(FirebaseFoodStand::class.java)?.toFoodStand() }
        .filterNotNull()
  }
}
