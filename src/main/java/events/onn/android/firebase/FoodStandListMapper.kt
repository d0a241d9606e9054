package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.FoodStand
import f.c.d_2

/**
 * Unconvertible stands are dropped; no stands gives an empty list.
 */
object FoodStandListMapper : d_2<a_2, List<FoodStand>> {
  override fun call(t: a_2): List<FoodStand> {
    return t.d()
        .map { it.a(FirebaseFoodStand::class.java)?.toFoodStand() }
        .filterNotNull()
  }
}
