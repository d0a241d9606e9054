package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.Favorite
import f.c.d_2

/**
 * Unconvertible pins are dropped; no pins gives an empty list.
 */
object FavoriteListMapper : d_2<a_2, List<Favorite>> {
  override fun call(t: a_2): List<Favorite> {
    return t.d()
        .map { it.a(FirebaseFavorite::class.java)?.toFavorite() }
        .filterNotNull()
  }
}
