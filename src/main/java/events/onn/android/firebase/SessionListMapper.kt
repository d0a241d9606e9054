package events.onn.android.firebase

import com.google.firebase.database.a_2
import events.onn.android.model.Session
import f.c.d_2

/**
 * Unconvertible sessions are dropped; no sessions gives an empty list.
 */
object SessionListMapper : d_2<a_2, List<Session>> {
  override fun call(t: a_2): List<Session> {
    return t.d()
        .map { it.a(FirebaseSession::class.java)?.toSession() }
        .filterNotNull()
  }
}
