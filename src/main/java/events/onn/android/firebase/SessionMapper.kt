/*
 * Converts a read session to the app model, passing null through.
 */
package events.onn.android.firebase

import events.onn.android.model.Session
import rx.functions.Func1

object SessionMapper : Func1<FirebaseSession?, Session?> {
  override fun call(t: FirebaseSession?): Session? = t?.toSession()
}
