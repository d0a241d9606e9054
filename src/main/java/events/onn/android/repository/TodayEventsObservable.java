package events.onn.android.repository;

import events.onn.android.model.Session;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

/**
 * Session lists narrowed to the coming hour, refreshed whenever the per-minute session stream emits.
 */
public final class TodayEventsObservable {
    private Observable<List<Session>> observable;

    public final Observable<List<Session>> getObservable() {
        return this.observable;
    }

    public final void setObservable(Observable<List<Session>> observable) {
        this.observable = observable;
    }

    public TodayEventsObservable(EveryMinuteSessions everyMinuteAllSessionsProvider) {
        Intrinsics.checkParameterIsNotNull(everyMinuteAllSessionsProvider, "everyMinuteAllSessionsProvider");
        // The filter runs on each emission, so the window moves forward with the clock.
        Observable<List<Session>> observable = everyMinuteAllSessionsProvider.getObservable().map((Func1) TodayFilter.INSTANCE);
        this.observable = observable;
    }
}
