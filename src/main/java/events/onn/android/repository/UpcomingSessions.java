/*
 * Maps each minute-tick emission of the full session list through a stateless filter. The filter
 * keeps only sessions that begin more than an hour ahead, so a session leaves the list at the
 * first tick after it comes within the hour.
 */
package events.onn.android.repository;

import events.onn.android.model.Session;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;
import rx.Observable;
import rx.functions.Func1;

/**
 * Sessions beginning later than one hour from now, recomputed on every minute tick.
 */
public final class UpcomingSessions {
  /**
   * Not final; replacing it through the setter does not affect subscriptions already made to the
   * previous stream.
   */
  private Observable<List<Session>> observable;

  public UpcomingSessions(EveryMinuteSessions everyMinuteAllSessionsProvider) {
    Intrinsics.checkParameterIsNotNull(everyMinuteAllSessionsProvider, "everyMinuteAllSessionsProvider");
    Observable upcoming = everyMinuteAllSessionsProvider.getObservable().map((Func1)UpcomingSessionsFilter.INSTANCE);
    observable = upcoming;
  }

  public final Observable<List<Session>> getObservable() {
    return observable;
  }

  public final void setObservable(Observable<List<Session>> observable) {
    this.observable = observable;
  }


  static final class UpcomingSessionsFilter<T, R> implements Func1<List<Session>, List<Session>> {
    public static final UpcomingSessionsFilter INSTANCE;

    @Override
    public final List<Session> call(List<Session> sessions) {
      Collection<Session> upcoming = new ArrayList<>();
      // DateTime.now() is read again for each session, so the cutoff can move by a few
      // milliseconds within one list.
      for (Session session : sessions) {
        // Example: at 10:00:30 a session beginning 11:00:00 is excluded, and one at 11:00:31 is
        // kept.
        if (session.getBegin().isAfter((ReadableInstant) DateTime.now().plusHours(1))) {
          upcoming.add(session);
        }
      }
      // Returns a copy of the kept sessions; when none qualify the result is an empty list, not
      // null.
      return CollectionsKt.toList((Iterable)upcoming);
    }


    static {
      UpcomingSessionsFilter upcomingsessionsfilter = (UpcomingSessionsFilter)new UpcomingSessionsFilter();
      INSTANCE = upcomingsessionsfilter;
    }


    UpcomingSessionsFilter(){
    }

  }
}
