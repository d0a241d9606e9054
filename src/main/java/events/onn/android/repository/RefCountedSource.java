/*
 * Shares one upstream subscription among all subscribers of a subject. wrap returns the subject
 * with subscribe and unsubscribe hooks. On the first subscribe, SourceSubscriber invokes the
 * source factory, subscribes to its result and feeds each item into the subject via
 * SubjectForwarder. On the last unsubscribe, the hook cancels that subscription and clears it, so
 * the next subscriber starts a fresh one. count and subscription are the state those hooks share.
 */
package events.onn.android.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.Subject;
import timber.log.Timber;

/**
 * Keeps one subscription to the source while the subject has subscribers and
 * forwards the source's items into the subject.
 */
public final class RefCountedSource<T, R> {
  private final Subject<T, R> subject;
  /**
   * Null whenever no source is active; the subscribe hook uses this to decide whether to start
   * one.
   */
  Subscription subscription;
  /**
   * Current number of subscribers to the wrapped observable, raised in SourceSubscriber and
   * lowered in the unsubscribe hook.
   */
  int count;

  public RefCountedSource(Subject<T, R> subject) {
    Intrinsics.checkParameterIsNotNull(subject, "subject");
    this.subject = subject;
  }

  public final Subject<T, R> getSubject() {
    return subject;
  }

  public final Observable<R> wrap(Function0<? extends Observable<T>> sourceObservable) {
    Intrinsics.checkParameterIsNotNull(sourceObservable, "sourceObservable");
    Observable wrapped = subject.doOnSubscribe((Action0)new SourceSubscriber(this, sourceObservable)).doOnUnsubscribe((Action0)new Action0() {
      @Override
      public final void call() {
        // Example: with two subscribers the count goes from 2 to 1 on the first unsubscribe, which
        // keeps the source, and from 1 to 0 on the second, which cancels it.
        --count;
        if (count == 0) {
          Subscription current = subscription;
          if (current != null) {
            current.unsubscribe();
          }

          // Clearing the field lets the next first subscriber start a new source subscription
          // instead of skipping it.
          subscription = (Subscription)null;
        }

      }
    });
    Observable<R> observable;
    observable = wrapped;
    Intrinsics.checkExpressionValueIsNotNull(observable, "subject\n                \u2026      }\n                }");
    return observable;
  }


  static final class SourceSubscriber implements Action0 {
    final RefCountedSource refCounted;
    final Function0 sourceObservable;

    @Override
    public final void call() {
      ++refCounted.count;
      // Starts the source only when none is active; any later subscriber just adds to the count
      // and gets values through the subject.
      if (refCounted.subscription == null) {
        // A source error is logged and not passed to the subject, which keeps its last value.
        Subscription subscription = ((Observable)sourceObservable.invoke()).subscribe((Action1)new SubjectForwarder(this), new Action1<Throwable>() {
          @Override
          public final void call(Throwable error) {
            Timber.e(error, "source failed");
          }
        });
        refCounted.subscription = subscription;
      }

    }


    SourceSubscriber(RefCountedSource refCounted, Function0 sourceObservable){
      super();
      this.refCounted = refCounted;
      this.sourceObservable = sourceObservable;
    }


    static final class SubjectForwarder<T> implements Action1<T> {
      final SourceSubscriber sourceSubscriber;

      @Override
      public final void call(T t) {
        // Pushes each item into the subject, which delivers it to every current subscriber and
        // keeps it as the value to replay.
        sourceSubscriber.refCounted.getSubject().onNext(t);
      }


      SubjectForwarder(SourceSubscriber sourceSubscriber){
        super();
        this.sourceSubscriber = sourceSubscriber;
      }

    }

  }
}
