/*
 * Appends each list of sessions it receives to the mutable list passed in.
 */
package events.onn.android.ui.table

import events.onn.android.model.Session
import rx.functions.Action1

internal class SessionsCollector(val sessions: MutableList<Session>) : Action1<List<Session>> {
    override fun call(t1: List<Session>) {
        sessions.addAll(t1)
    }
}
