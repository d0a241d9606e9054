/*
 * Narrows the every-minute session stream to the sessions in progress. Each emitted list is mapped
 * through a stateless filter that keeps sessions whose begin is before now and whose end is after
 * now. The upstream re-emits on every minute tick, so the result is checked against the clock each
 * minute even when the session list itself has not changed.
 */
package events.onn.android.repository;

import events.onn.android.model.Session;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class ActiveSessions {
  /**
   * Not final: the setter can replace the filtered stream, and subscriptions already made to the
   * previous stream are not affected.
   */
  private Observable<List<Session>> observable;

  public ActiveSessions(EveryMinuteSessions everyMinuteAllSessionsProvider) {
    Intrinsics.checkParameterIsNotNull(everyMinuteAllSessionsProvider, "everyMinuteAllSessionsProvider");
    Observable active = everyMinuteAllSessionsProvider.getObservable().map((Func1)ActiveSessionsFilter.INSTANCE);
    observable = active;

  }

  public final Observable<List<Session>> getObservable() {
    return this.observable;
  }

  public final void setObservable(Observable<List<Session>> observable) {
    this.observable = observable;
  }


  static final class ActiveSessionsFilter<T, R> implements Func1<List<Session>, List<Session>> {
    public static final ActiveSessionsFilter INSTANCE;

    @Override
    public final List<Session> call(List<Session> sessions) {
      Collection<Session> active = new ArrayList<>();
      for (Session session : sessions) {
        // Both bounds are strict, so a session is left out at the exact instant it begins or ends.
        if (session.getBegin().isBeforeNow() && session.getEnd().isAfterNow()) {
          active.add(session);
        }
      }
      return CollectionsKt.toList((Iterable)active);
    }


    static {
      ActiveSessionsFilter activesessionsfilter = (ActiveSessionsFilter)new ActiveSessionsFilter();
      INSTANCE = activesessionsfilter;
    }

    }
}
