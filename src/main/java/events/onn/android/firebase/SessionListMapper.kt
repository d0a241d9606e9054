/*
 * Turns each child of a snapshot into a Session, in order, dropping any child that reads or
 * converts to null.
 */
package events.onn.android.firebase

import com.google.firebase.database.DataSnapshot
import events.onn.android.model.Session
import rx.functions.Func1

object SessionListMapper : Func1<DataSnapshot, List<Session>> {
  override fun call(t: DataSnapshot): List<Session> {
    return t.children
        .map { it.getValue(FirebaseSession::class.java)?.toSession() }
        .filterNotNull()
  }
}
