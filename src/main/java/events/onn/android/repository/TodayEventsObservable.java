package events.onn.android.repository;

import events.onn.android.model.Session;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.functions.Func1;

/**
 * Session lists narrowed to today, refreshed whenever the per-minute session stream emits.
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
        Intrinsics.b(everyMinuteAllSessionsProvider, "everyMinuteAllSessionsProvider");
        // The filter runs on each emission, so "today" moves forward as the clock passes midnight.
        Observable<List<Session>> observable = everyMinuteAllSessionsProvider.getObservable().d((Func1) TodayFilter.INSTANCE);
        this.observable = observable;
    }
}
