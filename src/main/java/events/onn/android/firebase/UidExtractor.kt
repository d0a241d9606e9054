/*
 * Maps a signed-in Firebase user to its uid string.
 */
package events.onn.android.firebase

import com.google.firebase.auth.FirebaseUser
import rx.functions.Func1

object UidExtractor : Func1<FirebaseUser, String> {
  override fun call(t: FirebaseUser): String = t.uid
}
