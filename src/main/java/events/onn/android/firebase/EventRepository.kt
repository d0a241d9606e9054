package events.onn.android.firebase

import com.e.a.b_2
import com.google.firebase.database.f_2
import com.google.firebase.database.k
import events.onn.android.auth.AuthObservable
import events.onn.android.data.notify.ViewTrace
import events.onn.android.model.Favorite
import events.onn.android.model.Session
import events.onn.android.model.Trend
import events.onn.android.storage.DemoPreferences
import f.e_2
import f.e.a.a as filterNotNull

class EventRepository(
    demoPreferences: DemoPreferences,
    private val firebaseDatabase: f_2,
    val userInfoProvider: AuthObservable
) {

  /**
   * TRACK and VERSION are mutable so the path builders below pick up whatever values init assigns;
   * every path is built at call time, not cached.
   */
  companion object {
    var TRACK: String = "content"
    var VERSION: String = "v1"

    /**
     * With TRACK "content" and VERSION "v1" this yields "content/v1/events".
     */
    fun EVENTS() = TRACK + "/" + VERSION + "/events"
    fun FOODSTANDS() = TRACK + "/" + VERSION + "/foodstands"
    fun GROUPS() = TRACK + "/" + VERSION + "/groups"
    fun LOCATIONS() = TRACK + "/" + VERSION + "/locations"
    fun SESSIONS() = TRACK + "/" + VERSION + "/sessions"
  }

  /**
   * Null auth states are dropped, so per-user reads and writes wait until a user is present.
   */
  val uidObs: e_2<String> = userInfoProvider.observable.filterNotNull().d(UidExtractor)

  /**
   * TRACK and VERSION are shared across all instances, so constructing another repository
   * re-points every path builder for all of them.
   */
  init {
    TRACK = demoPreferences.track
    VERSION = demoPreferences.version
    // Runs after TRACK and VERSION are set, so the login write sees the demo track and version.
    informLogin()
  }

  fun getAllEvents() = b_2.a(firebaseDatabase.a(EVENTS()))
      .d(EventListMapper)

  fun getEvent(eventId: String) = b_2.a(firebaseDatabase.a(EVENTS() + "/" + eventId))
      .d(EventMapper)
      .filterNotNull()

  fun getEventGroup(eventGroupId: String) = b_2.a(firebaseDatabase.a(GROUPS() + "/" + eventGroupId))
      .d(EventGroupMapper)

  /**
   * Each emitted uid switches the read to that user's own pins node.
   */
  fun getFavorites() = uidObs.c { userId ->
    b_2.a(firebaseDatabase.a("users/" + userId + "/pins"))
        .d(FavoriteListMapper)
  }

  fun getFoodStands(eventId: String) = b_2.a(firebaseDatabase.a(FOODSTANDS() + "/" + eventId))
      .d(FoodStandListMapper)

  fun getLocations(eventId: String) = b_2.a(firebaseDatabase.a(LOCATIONS() + "/" + eventId))
      .d(LocationListMapper)

  fun getSession(eventId: String, sessionId: String) =
      b_2.a(firebaseDatabase.a(SESSIONS() + "/" + eventId + "/" + sessionId), FirebaseSession::class.java)
          .d(SessionMapper)
          .filterNotNull()

  /**
   * A missing score arrives as null and ScoreMapper turns it into 1.
   */
  fun getSessionScore(session: Session) =
      b_2.a(firebaseDatabase.a("stats/processed/events/" + session.eventId + "/alltime/sessions/" + session.id + "/score"),
          Int::class.java)
          .d(ScoreMapper)

  /**
   * The vote is read from two separate per-user flags and merged into one Trend on each change of
   * either.
   */
  fun getSessionVote(session: Session) = uidObs.c { userId ->

    val hasPlus =
        b_2.a(firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus/" + userId),
            Boolean::class.java)

    val hasMinus =
        b_2.a(firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus/" + userId),
            Boolean::class.java)

    e_2.a(hasPlus, hasMinus, VoteCombiner)
  }

  fun getSessions(eventId: String) = b_2.a(firebaseDatabase.a(SESSIONS() + "/" + eventId))
      .d(SessionListMapper)

  /**
   * Only the first uid is taken, so lastseen is written once per repository, keyed by user under a
   * server-side timestamp.
   */
  fun informLogin() {
    uidObs.c()
        .a {
          firebaseDatabase.a("stats/user/usage/lastseen").a(it).a(k.a)
        }
  }

  fun informView(details: ViewTrace) {
    uidObs.c().a {
      // A fresh child key per call, so each view is appended as its own record rather than
      // overwriting earlier ones.
      val ref = firebaseDatabase.a("stats/user/usage/views").a()
      ref.a(ViewToken(it, details.eventId, details.viewType.name, details.action.name, details.value, details.appSessionId))
    }
  }

  /**
   * The user's pin is always written with its flag, while the shared pinned list only keeps users
   * whose flag is true.
   */
  fun updateFavorite(session: Session, isFavo: Boolean) {
    uidObs.c()
         .a {
           val ref = firebaseDatabase.a("users/" + it + "/pins/" + session.id)
           ref.a(Favorite(session.eventId, session.id, isFavo))
           if (isFavo) {
             firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/pinned")
                 .a(it)
                 .a(true)

           } else {
             firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/pinned")
                 .a(it)
                 .b()
           }
         }
  }

  /**
   * Each case writes one flag and removes the other, so plus and minus never both stay set by this
   * method.
   */
  fun updateSessionVote(session: Session, vote: Trend) {
    uidObs.c().a {
      when (vote) {
        Trend.PLUS -> {
          firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus")
              .a(it)
              .a(true)
          firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus")
              .a(it)
              .b()
        }
        Trend.MINUS -> {
          firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus")
              .a(it)
              .b()
          firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus")
              .a(it)
              .a(true)
        }
        Trend.NEUTRAL -> {
          firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/plus")
              .a(it)
              .b()
          firebaseDatabase.a("stats/user/events/" + session.eventId + "/sessions/" + session.id + "/votes/minus")
              .a(it)
              .b()
        }
      }
    }
  }

  /**
   * timeStamp defaults to the server timestamp placeholder so the time is filled in by the
   * database.
   */
  data class ViewToken(val userId: String, val eventId: String, val type: String, val action: String, val value: String?, val appSessionId: String?, val timeStamp: Map<String, String> = k.a)
}
