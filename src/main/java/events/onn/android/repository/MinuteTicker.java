/*
 * Emits a tick on the given Handler at each whole-minute boundary, but only while it has
 * subscribers. The BehaviorSubject is seeded, so every new subscriber gets a tick straight away.
 * The two counters track subscribers: the runnable starts when the count goes from zero to one,
 * and pending callbacks are removed when it returns to zero. Each run emits, then reschedules
 * itself for the next minute while the count is positive.
 */
package events.onn.android.repository;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.ReadableInstant;
import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public final class MinuteTicker {
  private final BehaviorSubject<Object> behaviorSubject;
  private final Observable<Object> observable;
  private final Handler handler;
  private final Runnable runnable;

  /**
   * Read and written without synchronization by both counters and the runnable.
   */
  private int subscribers;

  public MinuteTicker(Handler handler) {

      Intrinsics.checkParameterIsNotNull(handler, "handler");
      this.handler = handler;
      // Seeded so that a new subscriber receives a value at once instead of waiting up to a
      // minute.
      BehaviorSubject<Object> subject = BehaviorSubject.create(new Object());
      this.behaviorSubject = subject;
      Observable<Object> counted = behaviorSubject
              .doOnSubscribe((Action0)new SubscribeCounter())
              .doOnUnsubscribe((Action0)new UnsubscribeCounter());
      Intrinsics.checkExpressionValueIsNotNull(counted, "behaviorSubject\n        \u2026      }\n                }");
      this.observable = counted;
      // Emits a tick and, while anyone is subscribed, schedules the next one
      runnable = (Runnable)new Runnable() {
          @Override
          public void run() {
              behaviorSubject.onNext(new Object());
              if (subscribers > 0) {
                  // Next whole minute with seconds and milliseconds zeroed, so the tick lands on the
                  // boundary.
                  DateTime nextMinute = DateTime.now().plusMinutes(1).withSecondOfMinute(0).withMillisOfSecond(0);
                  // Example: at 10:00:45.250 the gap is posted as 14750 ms, and at 10:00:59.500 as
                  // 500 ms.
                  long delay = new Duration((ReadableInstant)DateTime.now(), (ReadableInstant)nextMinute).getMillis();
                  handler.postDelayed(this, delay);
              }

          }
      };

  }

    final class SubscribeCounter implements Action0 {

        @Override
        public final void call() {
        subscribers++;
        Timber.d("doOnSubscribe subscribers = " + subscribers);
        if (subscribers == 1) {
            // The first subscriber runs the runnable directly, which emits a tick and schedules
            // the next one at the coming minute boundary. Later subscribers join the chain that is
            // already running.
            runnable.run();
        }

    }

        SubscribeCounter(){

        }

    }
    final class UnsubscribeCounter implements Action0 {

        @Override
        public final void call() {
            subscribers--;
            Timber.d("doOnUnsubscribe subscribers = " + subscribers);
            if (subscribers == 0) {
                // Removing the pending callback ends the chain at once. Otherwise it would stop
                // only after one more tick, when the runnable sees zero subscribers.
                handler.removeCallbacks(runnable);
            }

        }

        UnsubscribeCounter(){

        }

    }

  public final Handler getHandler() {
    return handler;
  }

  public final Observable<Object> getObservable() {
    return observable;
  }
}
