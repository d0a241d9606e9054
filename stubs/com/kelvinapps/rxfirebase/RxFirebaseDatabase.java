// Stands in for com.kelvinapps.rxfirebase.RxFirebaseDatabase (RxFirebase), which is not served
// here: RxJava 1 observables over value listeners of the database stand-in.
package com.kelvinapps.rxfirebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public final class RxFirebaseDatabase {

    private RxFirebaseDatabase() {
    }

    /**
     * Each subscription adds a value listener (which emits the current value at once and then
     * every change) and removes it on unsubscribe.
     */
    public static Observable<DataSnapshot> observeValueEvent(final Query query) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<DataSnapshot>() {
            @Override
            public void call(final Subscriber<? super DataSnapshot> subscriber) {
                final ValueEventListener listener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(snapshot);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(error.toException());
                        }
                    }
                };
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        query.removeEventListener(listener);
                    }
                }));
                query.addValueEventListener(listener);
                // A subscriber that was already unsubscribed leaves no listener behind.
                if (subscriber.isUnsubscribed()) {
                    query.removeEventListener(listener);
                }
            }
        });
    }

    /** The value turned into the class; a missing node emits null. */
    public static <T> Observable<T> observeValueEvent(Query query, final Class<T> valueType) {
        return observeValueEvent(query).map(new Func1<DataSnapshot, T>() {
            @Override
            public T call(DataSnapshot snapshot) {
                return snapshot.getValue(valueType);
            }
        });
    }
}
