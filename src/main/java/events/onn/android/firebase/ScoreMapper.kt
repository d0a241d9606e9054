package events.onn.android.firebase

import rx.functions.Func1

/**
 * A missing score maps to 1 instead of null.
 */
object ScoreMapper : Func1<Int?, Int> {
  // A session without a stored score counts as 1
  override fun call(t: Int?): Int = t ?: 1
}
