/*
 * Exposes the user's favorites as a shared stream and answers per-session favorite queries. The
 * constructor backs the stream with a BehaviorSubject inside a RefCountedSource, so the
 * connection's favorites query is subscribed only while someone listens, and late subscribers get
 * the latest list at once. isFavorite derives a boolean stream from that same shared list.
 * updateFavorite hands the change straight to the connection and returns nothing.
 */
package events.onn.android.repository;

import events.onn.android.firebase.EventRepository;
import events.onn.android.model.Favorite;
import events.onn.android.model.Session;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public final class FavoritesRepository {
  private final Observable<List<Favorite>> observable;
  private final EventRepository firebaseConnection;

  public FavoritesRepository(EventRepository firebaseConnection) {
    Intrinsics.checkParameterIsNotNull(firebaseConnection, "firebaseConnection");
    this.firebaseConnection = firebaseConnection;
    // A BehaviorSubject replays the most recent list to each new subscriber. This includes
    // subscribers that arrive after the source was released and started again.
    BehaviorSubject behaviorSubject = BehaviorSubject.create();
    Intrinsics.checkExpressionValueIsNotNull((Object)behaviorSubject, "BehaviorSubject.create<List<Favorite>>()");
    Subject subject = (Subject)behaviorSubject;
    RefCountedSource refCountedSource = new RefCountedSource(subject);
    Observable observable;
    // The fetcher is deferred: RefCountedSource invokes it only when the first subscriber arrives,
    // and again after each drop to zero subscribers.
    observable = refCountedSource.wrap((Function0)new FavoritesFetcher());
    this.observable = observable;

  }

  public final Observable<List<Favorite>> getObservable() {
    return observable;
  }

  public final Observable<Boolean> isFavorite(String sessionId) {
    Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
    // Works in two steps: find the entry for this session id, then turn it into a boolean. A
    // session with no entry yields false, not an error.
    Observable isFavorite = observable.map((Func1)new FavoriteSessionFinder(sessionId)).map((Func1)FavoriteSelector.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(isFavorite, "observable\n             \u2026{ it?.favorite ?: false }");
    return isFavorite;
  }

  public final void updateFavorite(Session session, boolean favorite) {
    Intrinsics.checkParameterIsNotNull(session, "session");
    firebaseConnection.updateFavorite(session, favorite);
  }

  final class FavoritesFetcher extends Lambda<Observable<List<Favorite>>> implements Function0<Observable<List<Favorite>>> {
    FavoritesFetcher() {
      super(0);
    }

    @Override
    public final Observable<List<Favorite>> invoke() {
      return firebaseConnection.getFavorites();
    }
  }

  static final class FavoriteSessionFinder<T, R> implements Func1<List<Favorite>, Favorite> {
    final String sessionId;

    @Override
    public final Favorite call(List<Favorite> it) {
      Collection<Favorite> matching = new ArrayList<>();
      for (Favorite favorite : it) {
        // areEqual accepts nulls. A favorite with a null session id matches only a null sessionId,
        // and isFavorite rejects a null sessionId before this point.
        if (Intrinsics.areEqual((Object) favorite.getSessionId(), (Object) sessionId)) {
          matching.add(favorite);
        }
      }
      // When several entries share the id, the first in list order wins; no match gives null.
      return (Favorite) CollectionsKt.firstOrNull((List)matching);
    }


    FavoriteSessionFinder(String sessionId){
      super();
      this.sessionId = sessionId;
    }
  }

  static final class FavoriteSelector<T, R> implements Func1<T, R> {
    @Override
    public Object call(Object favorite) {
      return call((Favorite) favorite);
    }

    public final boolean call(Favorite favorite) {
      boolean fav;
      // A null from the finder means the session has no entry, and it maps to false.
      fav = favorite != null ? favorite.getFavorite() : false;
      return fav;
    }

    static {
      FavoriteSelector favoriteselector = (FavoriteSelector)new FavoriteSelector();
      INSTANCE = favoriteselector;
    }
    public static final FavoriteSelector INSTANCE;
  }
}
