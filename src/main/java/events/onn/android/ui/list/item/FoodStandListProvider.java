/*
 * Turns the food stand repository stream into a stream of list items. Each emitted list of stands
 * is mapped by a stateless shared mapper into one FoodStandListItemContainer per stand, keeping
 * the order. The observable is built once in the constructor and returned as is.
 */
package events.onn.android.ui.list.item;

import events.onn.android.model.FoodStand;
import events.onn.android.repository.FoodStandsRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rx.Observable;
import rx.functions.Func1;

public final class FoodStandListProvider {
	
	private final Observable<List<ListItem>> observable;
	
	
	public FoodStandListProvider(
			FoodStandsRepository foodStandsProvider) {
		super();
		
		// The mapping runs again on every emission of the repository stream, not just once.
		Observable<List<ListItem>> observable = foodStandsProvider.getObservable().map((Func1) FoodStandListMapper.INSTANCE);
		this.observable = observable;
	}
	
	public final Observable<List<ListItem>> getObservable() {
		return observable;
	}
	
	
	/** Wraps every food stand in a list item container. */
	static final class FoodStandListMapper<T, R> implements Func1 {
		/**
		 * One shared instance is enough because the mapper keeps no state.
		 */
		public static final FoodStandListMapper INSTANCE = new FoodStandListMapper();

		@Override
		public Object call(Object o) {
			return call((List) o);
		}

		public final List<FoodStandListItemContainer> call(List<FoodStand> list) {
			// The list is presized to the input size, or 10 if the input is not a Collection; an
			// empty input gives an empty output.
			List<FoodStandListItemContainer> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

			for (FoodStand foodStand : list) {
				items.add(new FoodStandListItemContainer(foodStand));
			}

			return items;
		}
	}
}
