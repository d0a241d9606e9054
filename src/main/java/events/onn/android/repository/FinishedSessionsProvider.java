package events.onn.android.repository;

import java.util.List;

import events.onn.android.model.Session;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the finished sessions derived from the every-minute stream of all sessions, so the list
 * is recomputed each time that stream emits.
 */
public final class FinishedSessionsProvider {

    private f.e_2<List<Session>> observable;

    public f.e_2<List<Session>> getObservable() {
        return observable;
    }

    public void setObservable(f.e_2<List<Session>> observable) {
        this.observable = observable;
    }

    public FinishedSessionsProvider(EveryMinuteSessions everyMinuteAllSessionsProvider) {
        Intrinsics.checkParameterIsNotNull(everyMinuteAllSessionsProvider, "everyMinuteAllSessionsProvider");

        // The filter is a shared stateless singleton, so every emission of the source is mapped
        // through the same instance.
        observable = everyMinuteAllSessionsProvider.getObservable()
                .d((f.c.d_2) FinishedSessionFilter.INSTANCE);
    }
}
