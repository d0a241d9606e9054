package events.onn.android.firebase

import events.onn.android.model.Trend
import rx.functions.Func2

/**
 * Only a present flag counts, whatever its Boolean value, so presence alone decides the vote.
 */
object VoteCombiner : Func2<Boolean?, Boolean?, Trend> {
  override fun call(hasPlus: Boolean?, hasMinus: Boolean?): Trend {
    // Both or neither vote entries present means no clear vote
    return when {
      hasPlus != null && hasMinus != null -> Trend.NEUTRAL
      hasPlus == null && hasMinus == null -> Trend.NEUTRAL
      hasPlus != null -> Trend.PLUS
      else -> Trend.MINUS
    }
  }
}
