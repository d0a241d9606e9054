package events.onn.android.firebase

import f.c.d_2

/**
 * A missing score maps to 1 instead of null.
 */
object ScoreMapper : d_2<Int?, Int> {
  // A session without a stored score counts as 1
  override fun call(t: Int?): Int = t ?: 1
}
