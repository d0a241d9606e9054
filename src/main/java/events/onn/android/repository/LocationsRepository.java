/*
 * Provides the locations of the currently selected event as a shared stream, ordered by each
 * location's index. The constructor puts a BehaviorSubject behind RefCountedSource, so the loader
 * is invoked only when the first subscriber arrives. The loader follows the current-event stream
 * and switches to the connection's location query for each new event id, discarding the previous
 * one. Every loaded list is sorted by index before the subject passes it on.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Event;
import events.onn.android.model.Location;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public final class LocationsRepository {
  private final Observable<List<Location>> observable;
  /**
   * Package-private so the nested lookup can reach the connection through the repository
   * reference.
   */
  final EventRepository firebaseConnection;

  public LocationsRepository(final EventRepository firebaseConnection, CurrentEvent eventProvider) {
    Intrinsics.checkParameterIsNotNull(firebaseConnection, "firebaseConnection");
    Intrinsics.checkParameterIsNotNull(eventProvider, "eventProvider");
    this.firebaseConnection = firebaseConnection;
    // Has no initial value, so subscribers receive nothing until a location list for some event
    // has been loaded.
    BehaviorSubject behaviorSubject = BehaviorSubject.create();
    Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject, "BehaviorSubject.create<List<Location>>()");
    Subject subject = (Subject)behaviorSubject;
    RefCountedSource refCountedSource = new RefCountedSource(subject);
    Observable observable;
    observable = refCountedSource.wrap((Function0)new LocationsLoader(this, eventProvider));
    this.observable = observable;

  }

  public final Observable<List<Location>> getObservable() {
    return observable;
  }


  static final class LocationsLoader extends Lambda<Observable<List<Location>>> implements Function0<Observable<List<Location>>> {
    final LocationsRepository repository;
    final CurrentEvent eventProvider;

    @Override
    public final Observable<List<Location>> invoke() {
      // With switchMap, only the latest event's query stays subscribed, so results for a
      // previously selected event stop arriving once the event changes.
      Observable locations = eventProvider.getObservable().switchMap((Func1)new LocationLookup(this)).map((Func1)LocationsSorter.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(locations, "eventProvider.observable\u2026t.sortedBy { it.index } }");
      return locations;
    }


    LocationsLoader(LocationsRepository repository, CurrentEvent eventProvider){
      super(0);
      this.repository = repository;
      this.eventProvider = eventProvider;
    }


    static final class LocationLookup<T, R> implements Func1<Event, Observable<List<Location>>> {
      final LocationsLoader loader;

      LocationLookup(LocationsLoader loader){
        super();
        this.loader = loader;
      }

      @Override
      public final Observable<List<Location>> call(Event it) {
        // One location query per emitted event, keyed by that event's id.
        return loader.repository.firebaseConnection.getLocations(it.getId());
      }
    }


    static final class LocationsSorter<T, R> implements Func1<List<Location>, List<Location>> {
      public static final LocationsSorter INSTANCE;

      @Override
      public final List<Location> call(List<Location> locations) {
        // A new comparator is created for each list. sortedWith returns a sorted copy and keeps
        // locations with equal indexes in their incoming order.
        return CollectionsKt.sortedWith((Iterable)locations, (Comparator)new LocationIndexComparator());
      }


      static {
        LocationsSorter locationssorter = (LocationsSorter)new LocationsSorter();
        INSTANCE = locationssorter;
      }


      public static final class LocationIndexComparator implements Comparator<Location> {
        @Override
        public int compare(Location a, Location b) {
          // Boxes both indexes and compares them numerically, so indexes 3, 1, 2 come out as 1, 2,
          // 3. compareValues compares rather than subtracts, so extreme values such as
          // Integer.MIN_VALUE cannot overflow the result.
          return ComparisonsKt.compareValues((Comparable) Integer.valueOf(a.getIndex()), (Comparable) Integer.valueOf(b.getIndex()));
        }
      }
    }

  }
}
