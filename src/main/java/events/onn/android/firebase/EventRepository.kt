/*
 * Reads event content and per-user data from a Firebase Realtime Database as RxJava observables,
 * and writes the user's favorites, votes and usage records back. Content paths come from the
 * shared TRACK and VERSION, which each new repository overwrites from the demo preferences.
 * Per-user reads and writes wait on uidObs. Writes take only its first uid, while reads switch to
 * new paths when the user changes.
 */
package events.onn.android.firebase

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.kelvinapps.rxfirebase.RxFirebaseDatabase
import events.onn.android.auth.AuthObservable
import events.onn.android.data.notify.ScreenTracker.Details
import events.onn.android.model.Favorite
import events.onn.android.model.Session
import events.onn.android.model.Trend
import events.onn.android.storage.DemoPreferences
import rx.Observable
import rx.lang.kotlin.filterNotNull

class EventRepository(
    demoPreferences: DemoPreferences,
    private val firebaseDatabase: FirebaseDatabase,
    val userInfoProvider: AuthObservable
) {

  companion object {
    /**
     * Companion fields are shared by every instance, and each constructor replaces them, so the
     * path helpers follow the latest preferences.
     */
    var TRACK: String = "content"
    var VERSION: String = "v1"

    /**
     * Example: with TRACK "content" and VERSION "v1" this gives "content/v1/events"; the other
     * helpers differ only in the last segment.
     */
    fun EVENTS() = TRACK + "/" + VERSION + "/events"
    fun FOODSTANDS() = TRACK + "/" + VERSION + "/foodstands"
    fun GROUPS() = TRACK + "/" + VERSION + "/groups"
    fun LOCATIONS() = TRACK + "/" + VERSION + "/locations"
    fun SESSIONS() = TRACK + "/" + VERSION + "/sessions"
  }

  val uidObs: Observable<String> = userInfoProvider.observable.filterNotNull().map(UidExtractor)

  /**
   * Preferences are copied into the shared path settings before informLogin runs, and each getter
   * builds its path at call time.
   */
  init {
    TRACK = demoPreferences.getTrack()
    VERSION = demoPreferences.getVersion()
    informLogin()
  }

  fun getAllEvents() = RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(EVENTS()))
      .map(EventListMapper)

  /**
   * A missing or unconvertible event is dropped rather than emitted, so subscribers see nothing
   * until the node holds a valid event.
   */
  fun getEvent(eventId: String) = RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(EVENTS() + "/" + eventId))
      .map(EventMapper)
      .filterNotNull()

  /**
   * Unlike getEvent, null is passed on, so subscribers can tell the group is absent.
   */
  fun getEventGroup(eventGroupId: String) = RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(GROUPS() + "/" + eventGroupId))
      .map(EventGroupMapper)

  /**
   * switchMap drops the previous user's listener when the uid changes, so the list belongs to the
   * current user.
   */
  fun getFavorites() = uidObs.switchMap { userId ->
    RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference("users/" + userId + "/pins"))
        .map(FavoriteListMapper)
  }

  fun getFoodStands(eventId: String) = RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(FOODSTANDS() + "/" + eventId))
      .map(FoodStandListMapper)

  fun getLocations(eventId: String) = RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(LOCATIONS() + "/" + eventId))
      .map(LocationListMapper)

  fun getSession(eventId: String, sessionId: String) =
      RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(SESSIONS() + "/" + eventId + "/" + sessionId), FirebaseSession::class.java)
          .map(SessionMapper)
          .filterNotNull()

  /**
   * ScoreMapper turns a null score into 1 before it reaches subscribers.
   */
  fun getSessionScore(session: Session) =
      RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference("stats/processed/events/" + session.eventId + "/alltime/sessions/" + session.id + "/score"),
          Int::class.java)
          .map(ScoreMapper)

  /**
   * Reads the user's plus and minus entries separately. combineLatest emits only after both have
   * emitted once and then on each change, and VoteCombiner turns the pair into a Trend.
   */
  fun getSessionVote(session: Session) = uidObs.switchMap { userId ->

    val hasPlus =
        RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus/" + userId),
            Boolean::class.java)

    val hasMinus =
        RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus/" + userId),
            Boolean::class.java)

    Observable.combineLatest(hasPlus, hasMinus, VoteCombiner)
  }

  fun getSessions(eventId: String) = RxFirebaseDatabase.observeValueEvent(firebaseDatabase.getReference(SESSIONS() + "/" + eventId))
      .map(SessionListMapper)

  /**
   * Takes only the first uid, so each call writes one lastseen stamp, which the server fills in
   * with its own time.
   */
  fun informLogin() {
    uidObs.first()
        .subscribe {
          firebaseDatabase.getReference("stats/user/usage/lastseen").child(it).setValue(ServerValue.TIMESTAMP)
        }
  }

  /**
   * push creates a child with a unique key, so each call adds a record instead of overwriting one.
   */
  fun informView(details: Details) {
    uidObs.first().subscribe {
      val ref = firebaseDatabase.getReference("stats/user/usage/views").push()
      ref.setValue(ViewToken(it, details.eventId, details.viewType.name, details.action.name, details.value, details.appSessionId))
    }
  }

  /**
   * The pin record is written in both cases with isFavo, while the per-session pinned entry is set
   * only for a favorite and removed otherwise.
   */
  fun updateFavorite(session: Session, isFavo: Boolean) {
    uidObs.first()
         .subscribe {
           val ref = firebaseDatabase.getReference("users/" + it + "/pins/" + session.id)
           ref.setValue(Favorite(session.eventId, session.id, isFavo))
           if (isFavo) {
             firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/pinned")
                 .child(it)
                 .setValue(true)

           } else {
             firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/pinned")
                 .child(it)
                 .removeValue()
           }
         }
  }

  /**
   * Keeps at most one of the plus and minus entries per user. PLUS sets plus and clears minus,
   * MINUS does the reverse, and NEUTRAL clears both, which matches how VoteCombiner reads them.
   */
  fun updateSessionVote(session: Session, vote: Trend) {
    uidObs.first().subscribe {
      when (vote) {
        Trend.PLUS -> {
          firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus")
              .child(it)
              .setValue(true)
          firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus")
              .child(it)
              .removeValue()
        }
        Trend.MINUS -> {
          firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus")
              .child(it)
              .removeValue()
          firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus")
              .child(it)
              .setValue(true)
        }
        Trend.NEUTRAL -> {
          firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus")
              .child(it)
              .removeValue()
          firebaseDatabase.getReference("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus")
              .child(it)
              .removeValue()
        }
      }
    }
  }

  /**
   * timeStamp defaults to the server timestamp placeholder, so the server fills in the time of the
   * write.
   */
  data class ViewToken(val userId: String, val eventId: String, val type: String, val action: String, val value: String?, val appSessionId: String?, val timeStamp: Map<String, String> = ServerValue.TIMESTAMP)
}
