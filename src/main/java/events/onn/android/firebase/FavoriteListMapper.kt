/*
 * Turns each child of a pins snapshot into a Favorite, in order, dropping any child that reads or
 * converts to null.
 */
package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.Favorite
import rx.functions.Func1

object FavoriteListMapper : Func1<DataSnapshot, List<Favorite>> {
  override fun call(t: DataSnapshot): List<Favorite> {
    return t.children
        .map { it.getValue(FirebaseFavorite::class.java)?.toFavorite() }
        .filterNotNull()
  }
}
