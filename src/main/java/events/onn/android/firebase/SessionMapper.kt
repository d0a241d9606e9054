package events.onn.android.firebase

import events.onn.android.model.Session
import f.c.d_2

/**
 * A missing session stays null and is filtered out by getSession.
 */
object SessionMapper : d_2<FirebaseSession?, Session?> {
  override fun call(t: FirebaseSession?): Session? = t?.toSession()
}
