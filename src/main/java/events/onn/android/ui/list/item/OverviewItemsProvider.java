/*
 * Builds the overview list from four session streams. Each stream is mapped to a section made of a
 * header item followed by one item per session, and a section with no sessions becomes an empty
 * list with no header. combineLatest then joins the latest section from each stream into one flat
 * list, in the order now, upcoming, later, previous. Consumers get a fresh combined list whenever
 * any source emits once all four have started.
 */
package events.onn.android.ui.list.item;

import events.conference.android.R;
import events.onn.android.model.Session;
import events.onn.android.repository.ActiveSessions;
import events.onn.android.repository.FinishedSessionsProvider;
import events.onn.android.repository.TodayEventsObservable;
import events.onn.android.repository.UpcomingSessions;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func4;

public final class OverviewItemsProvider {
	
	private final Observable<List<ListItem>> observable;

	
	public OverviewItemsProvider(ActiveSessions nowSessionsProvider, TodayEventsObservable upcomingSessionsProvider, UpcomingSessions laterSessionsProvider, FinishedSessionsProvider previousSessionsProvider) {
		super();
		
		// Each anonymous Func1 bridges the raw call to a typed call that applies this section's
		// title resource.
		Observable nowO = nowSessionsProvider.getObservable().map((Func1) (new Func1() {
			@Override
			public Object call(Object it) {
				return call((List) it);
			}

			public final List call(List it) {
				return OverviewItemsProvider.this.mapAndAddHeader(it, R.string.now);
			}
		}));
		// Second section, labelled R.string.upcoming and fed by the TodayEventsObservable
		// argument.
		Observable upcomingO = upcomingSessionsProvider.getObservable().map((Func1) (new Func1() {
			@Override
			public Object call(Object it) {
				return call((List) it);
			}

			public final List call(List it) {
				return OverviewItemsProvider.this.mapAndAddHeader(it, R.string.upcoming);
			}
		}));
		// Third section, labelled R.string.later.
		Observable laterO = laterSessionsProvider.getObservable().map((Func1) (new Func1() {
			@Override
			public Object call(Object it) {
				return call((List) it);
			}

			public final List call(List it) {
				return OverviewItemsProvider.this.mapAndAddHeader(it, R.string.later);
			}
		}));
		// Fourth section, labelled R.string.previous.
		Observable previousO = previousSessionsProvider.getObservable().map((Func1) (new Func1() {
			@Override
			public Object call(Object it) {
				return call((List) it);
			}

			public final List call(List it) {
				return OverviewItemsProvider.this.mapAndAddHeader(it, R.string.previous);
			}
		}));
		// combineLatest with a Func4 emits only after all four sources have emitted once, then
		// again when any emits, using the latest of each; a source that never emits leaves the
		// overview empty.
		Observable o = Observable.combineLatest(nowO, upcomingO, laterO, previousO, (Func4) OverviewItemsCombiner.INSTANCE);

		this.observable = o;
	}
	
	/** Turns the sessions into list items headed by the given title; an empty section stays empty. */
	private final List<ListItem> mapAndAddHeader(List<Session> list, int title) {
		List<ListItem> result;
		// For example, no sessions at the moment means no "now" heading at all.
		if (list.isEmpty()) {
			result = CollectionsKt.emptyList();
		} else {
			List<ListItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
			for (Session session : list) {
				items.add(new SessionListItemContainer(session));
			}

			// For sessions [s1, s2] this yields [Header(title), s1, s2]; the header is inserted at
			// index 0, ahead of the sessions.
			List<ListItem> withHeader = CollectionsKt.toMutableList(items);
			withHeader.add(0, new HeaderListItemContainer(title));
			result = CollectionsKt.toList(withHeader);
		}

		return result;
	}
	
	public final Observable<List<ListItem>> getObservable() {
		return observable;
	}
	
	
	/** Joins the four sections in the order now, upcoming, later, previous. */
	static final class OverviewItemsCombiner<T1, T2, T3, T4, R> implements Func4 {
		/**
		 * One shared instance is enough because the combiner keeps no state.
		 */
		public static final OverviewItemsCombiner INSTANCE = new OverviewItemsCombiner();

		@Override
		public Object call(Object now, Object upcoming, Object later, Object previous) {
			return call((List) now, (List) upcoming, (List) later, (List) previous);
		}

		public final List<ListItem> call(List<? extends ListItem> now, List<? extends ListItem> upcoming, List<? extends ListItem> later, List<? extends ListItem> previous) {
			// The copy leaves the input lists unchanged. For example, now [H, a], upcoming [],
			// later [H, b, c] and previous [] give [H, a, H, b, c].
			List<ListItem> combined = CollectionsKt.toMutableList(now);
			combined.addAll(upcoming);
			combined.addAll(later);
			combined.addAll(previous);

			// A read-only copy is returned as the emitted list.
			return CollectionsKt.toList(combined);
		}
	}
}
