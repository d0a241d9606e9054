/*
 * Provides the food stands of the currently selected event as a shared stream, sorted by name. The
 * constructor wires a BehaviorSubject through RefCountedSource, so the loader runs only when the
 * first subscriber arrives. The loader follows the current-event stream. For each event it
 * switches to the connection's food-stand query for that event's id and drops the previous event's
 * query. Each list is then sorted by name before it reaches the subject.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Event;
import events.onn.android.model.FoodStand;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public final class FoodStandsRepository {
  private final Observable<List<FoodStand>> observable;
  /**
   * Package-private so the nested lookup can reach the connection through its repository
   * reference.
   */
  final EventRepository firebaseConnection;

  public FoodStandsRepository(final EventRepository firebaseConnection, CurrentEvent eventProvider) {
    Intrinsics.checkParameterIsNotNull(firebaseConnection, "firebaseConnection");
    Intrinsics.checkParameterIsNotNull(eventProvider, "eventProvider");
    this.firebaseConnection = firebaseConnection;
    // Created without an initial value, so subscribers see nothing until the first event's stands
    // have arrived.
    BehaviorSubject behaviorSubject = BehaviorSubject.create();
    Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject, "BehaviorSubject.create<List<FoodStand>>()");
    Subject subject = (Subject)behaviorSubject;
    RefCountedSource refCountedSource = new RefCountedSource(subject);
    Observable observable;
    observable = refCountedSource.wrap((Function0)new FoodStandsLoader(this, eventProvider));
    this.observable = observable;

  }

  public final Observable<List<FoodStand>> getObservable() {
    return observable;
  }


  static final class FoodStandsLoader extends Lambda<Observable<List<FoodStand>>> implements Function0<Observable<List<FoodStand>>> {
    final FoodStandsRepository repository;
    final CurrentEvent eventProvider;

    @Override
    public final Observable<List<FoodStand>> invoke() {
      // switchMap unsubscribes from the old event's stands when a new event arrives. Without it, a
      // late result for a previous event could overwrite the current one.
      Observable foodStands = eventProvider.getObservable().switchMap((Func1)new FoodStandLookup(this)).map((Func1)FoodStandsSorter.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(foodStands, "eventProvider.observable\u2026mpareTo(right.name)) }) }");
      return foodStands;
    }


    FoodStandsLoader(FoodStandsRepository repository, CurrentEvent eventProvider){
      super(0);
      this.repository = repository;
      this.eventProvider = eventProvider;
    }


    static final class FoodStandLookup<T, R> implements Func1<Event, Observable<List<FoodStand>>> {
      final FoodStandsLoader loader;

      FoodStandLookup(FoodStandsLoader loader){
        super();
        this.loader = loader;
      }

      @Override
      public final Observable<List<FoodStand>> call(Event event) {
        // One query per emitted event; the event id chooses which stands are loaded.
        return loader.repository.firebaseConnection.getFoodStands(event.getId());
      }
    }


    static final class FoodStandsSorter<T, R> implements Func1<List<FoodStand>, List<FoodStand>> {
      public static final FoodStandsSorter INSTANCE;

      @Override
      public final List<FoodStand> call(List<FoodStand> foodStands) {
        // sortedWith returns a new sorted copy and leaves the list from the connection untouched.
        // The sort is stable, so stands with equal names keep their incoming order.
        return CollectionsKt.sortedWith((Iterable)foodStands, (Comparator)FoodStandNameComparator.INSTANCE);
      }


      static {
        FoodStandsSorter foodstandssorter = (FoodStandsSorter)new FoodStandsSorter();
        INSTANCE = foodstandssorter;
      }


      static final class FoodStandNameComparator<T> implements Comparator<FoodStand> {
        public static final FoodStandNameComparator INSTANCE;

        @Override
        public final int compare(FoodStand a, FoodStand b) {
          // Uses plain String.compareTo, so the order is case-sensitive. For example, "Zest" sorts
          // before "apple" because uppercase letters have lower char values.
          return a.getName().compareTo(b.getName());
        }

        static {
          FoodStandNameComparator foodstandnamecomparator = (FoodStandNameComparator)new FoodStandNameComparator();
          INSTANCE = foodstandnamecomparator;
        }
      }
    }
  }
}
