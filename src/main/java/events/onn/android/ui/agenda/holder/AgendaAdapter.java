/*
 * Holds seven services for the agenda list and creates a view holder for each list item by its
 * type. getItemViewType turns an item's ItemType into its ordinal, and onCreateViewHolder turns
 * that ordinal back into an ItemType through ItemType.values(), so both sides rely on the same
 * enum order. Each holder kind gets its own subset of the stored services: session holders get
 * four of them, food stand holders two, group holders one, and the others none. ItemHolder is the
 * base type every created holder extends, with bind, start and stop left to subclasses.
 */
package events.onn.android.ui.agenda.holder;

import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.CurrentEvent;
import events.onn.android.repository.EventRepository;
import events.onn.android.repository.FavoritesRepository;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.repository.MinuteTicker;
import events.onn.android.repository.SessionsProvider;
import events.onn.android.ui.list.item.ItemType;
import events.onn.android.ui.list.item.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaAdapter {
	private final ThemeManager locationColorService;
	private final SessionsProvider allSessionsProvider;
	private final MinuteTicker minutePassedProvider;
	private final FavoritesRepository favoritesProvider;
	private final FoodStandsRepository foodStandsProvider;
	private final CurrentEvent eventProvider;
	private final EventRepository eventGroupProvider;

	/**
	 * The view type is the ItemType ordinal, so if SESSION is declared second it returns 1.
	 * Reordering ItemType changes these numbers, which is harmless only while onCreateViewHolder
	 * decodes them against the same enum.
	 */
	public final int getItemViewType(ListItem container) {
		Intrinsics.checkParameterIsNotNull(container, "container");

		return container.type().ordinal();
	}

	public final ThemeManager getLocationColorService() {
		return this.locationColorService;
	}

	public final SessionsProvider getAllSessionsProvider() {
		return this.allSessionsProvider;
	}

	public final MinuteTicker getMinutePassedProvider() {
		return this.minutePassedProvider;
	}

	public final FavoritesRepository getFavoritesProvider() {
		return this.favoritesProvider;
	}

	public final FoodStandsRepository getFoodStandsProvider() {
		return this.foodStandsProvider;
	}

	public final CurrentEvent getEventProvider() {
		return this.eventProvider;
	}

	public final EventRepository getEventGroupProvider() {
		return this.eventGroupProvider;
	}

	public AgendaAdapter(ThemeManager locationColorService,
						 CurrentEvent eventProvider,
						 EventRepository eventGroupProvider,
						 SessionsProvider allSessionsProvider,
						 MinuteTicker minutePassedProvider,
						 FavoritesRepository favoritesProvider,
						 FoodStandsRepository foodStandsProvider) {
		Intrinsics.checkParameterIsNotNull(locationColorService, "locationColorService");
		Intrinsics.checkParameterIsNotNull(eventProvider, "eventProvider");
		Intrinsics.checkParameterIsNotNull(eventGroupProvider, "eventGroupProvider");
		Intrinsics.checkParameterIsNotNull(allSessionsProvider, "allSessionsProvider");
		Intrinsics.checkParameterIsNotNull(minutePassedProvider, "minutePassedProvider");
		Intrinsics.checkParameterIsNotNull(favoritesProvider, "favoritesProvider");
		Intrinsics.checkParameterIsNotNull(foodStandsProvider, "foodStandsProvider");

		this.locationColorService = locationColorService;
		this.eventProvider = eventProvider;
		this.eventGroupProvider = eventGroupProvider;
		this.allSessionsProvider = allSessionsProvider;
		this.minutePassedProvider = minutePassedProvider;
		this.favoritesProvider = favoritesProvider;
		this.foodStandsProvider = foodStandsProvider;
	}

	/**
	 * A null parent fails through throwNpe before anything is inflated. A viewType below 0 or at
	 * least ItemType.values().length throws ArrayIndexOutOfBoundsException in the switch, so only
	 * values from getItemViewType should be passed.
	 */
	public final AgendaAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (parent == null) {
			Intrinsics.throwNpe();
		}
		LayoutInflater layoutInflater = AndroidExtensionsKt.getLayoutInflater((View) parent);

		// the view type is the ordinal of the item's type
		switch (ItemType.values()[viewType]) {
			case COUNTDOWN:
				return CountdownViewHolder.Companion.create(layoutInflater,
						parent);
			case SESSION:
				return SessionHolder.Companion.create(layoutInflater,
						parent, this.locationColorService, this.allSessionsProvider,
						this.minutePassedProvider, this.favoritesProvider);
			case FOOD:
				return FoodStandViewHolder.Companion.create(layoutInflater,
						parent, this.locationColorService, this.foodStandsProvider);
			case HEADER:
				return HeaderViewHolder.Companion.create(layoutInflater,
						parent);
			case MESSAGE:
				return MessageViewHolder.Companion.create(layoutInflater,
						parent);
			case GROUP:
				return EventGroupViewHolder.Companion.create(layoutInflater,
						parent, this.eventProvider);

			// Any ItemType without a case above gets a GoneViewHolder instead of an exception.
			default:
				return GoneViewHolder.Companion.create(layoutInflater,
						parent);
		}
	}

	/**
	 * Base type for every holder the adapter returns; createActivityOptionsCompat gives null
	 * unless a subclass overrides it, so callers must handle a missing options object.
	 */
	public abstract static class ItemHolder extends RecyclerView.ViewHolder {
		public abstract void bind(ListItem item);

		public abstract void start();

		public abstract void stop();

		public ActivityOptionsCompat createActivityOptionsCompat() {
			return null;
		}

		public ItemHolder(View itemView) {
			super(itemView);
			Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		}
	}
}
