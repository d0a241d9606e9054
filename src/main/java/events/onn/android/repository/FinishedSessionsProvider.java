/*
 * Exposes the every-minute session stream mapped through FinishedSessionFilter, so each upstream
 * emission gives subscribers a freshly computed list of ended sessions.
 */
package events.onn.android.repository;

import java.util.List;

import events.onn.android.model.Session;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class FinishedSessionsProvider {

    private Observable<List<Session>> observable;

    public Observable<List<Session>> getObservable() {
        return observable;
    }

    /**
     * Replacing the observable affects only later getObservable callers; existing subscribers stay
     * on the old stream.
     */
    public void setObservable(Observable<List<Session>> observable) {
        this.observable = observable;
    }

    public FinishedSessionsProvider(EveryMinuteSessions everyMinuteAllSessionsProvider) {
        Intrinsics.checkParameterIsNotNull(everyMinuteAllSessionsProvider, "everyMinuteAllSessionsProvider");

        observable = everyMinuteAllSessionsProvider.getObservable()
                .map((Func1) FinishedSessionFilter.INSTANCE);
    }
}
