/*
 * Re-emits the current session list whenever either the sessions source or the minute ticker
 * emits, so downstream filters that compare against the clock run again each minute. combineLatest
 * emits nothing until both sources have produced at least one value.
 */
package events.onn.android.repository;

import events.onn.android.model.Session;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func2;

public final class EveryMinuteSessions {
  private final Observable<List<Session>> observable;

  public EveryMinuteSessions(final SessionsProvider allSessionsProvider, final MinuteTicker minutePassedProvider) {
    Intrinsics.checkParameterIsNotNull(allSessionsProvider, "allSessionsProvider");
    Intrinsics.checkParameterIsNotNull(minutePassedProvider, "minutePassedProvider");
    // Joins the sessions with the minute ticks and passes on only the sessions
    Observable<List<Session>> combined = Observable.combineLatest((Observable)allSessionsProvider.getObservable(), (Observable)minutePassedProvider.getObservable(), (Func2)SessionsCombiner.INSTANCE);
    observable = combined;
  }

  public final Observable<List<Session>> getObservable() {
    return observable;
  }


  static final class SessionsCombiner<T1, T2, R> implements Func2<List<Session>, Object, List<Session>> {
    public static final SessionsCombiner INSTANCE;

    @Override
    public final List<Session> call(List<Session> sessions, Object minute) {
      // The tick object carries no data and is only a trigger, so the same list instance may be
      // passed on many times in a row.
      return sessions;
    }

    static {
      SessionsCombiner sessionscombiner = (SessionsCombiner)new SessionsCombiner();
      INSTANCE = sessionscombiner;
    }

    SessionsCombiner(){
    }
  }
}
