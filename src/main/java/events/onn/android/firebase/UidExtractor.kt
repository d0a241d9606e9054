package events.onn.android.firebase

import com.google.firebase.auth.j
import f.c.d_2

/**
 * Turns each signed-in user into its uid string.
 */
object UidExtractor : d_2<j, String> {
  override fun call(t: j): String = t.d()
}
