/*
 * Binds one food stand to an agenda row and keeps that row current while it is on screen. bind
 * records the stand's id in currentId and draws the row once. start subscribes to the repository
 * stream and redraws the row with the stand whose id matches, or hides it when none does. stop
 * cancels that subscription. currentId is the state shared between bind and the stream filter, so
 * start does nothing until bind has run.
 */
package events.onn.android.ui.agenda.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import events.conference.android.R;
import events.conference.android.ResourceIds;
import events.onn.android.model.FoodStand;
import events.onn.android.data.notify.ThemeManager;
import events.onn.android.repository.FoodStandsRepository;
import events.onn.android.ui.list.item.FoodStandListItemContainer;
import events.onn.android.ui.list.item.ListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class FoodStandViewHolder extends AgendaAdapter.ItemHolder {
	/**
	 * Holds the factory that inflates the food stand row layout and builds this holder around it.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Id of the stand last bound; null until bind runs. The filter in start reads it on every
	 * emission rather than capturing it, so after a rebind the same stream follows the new stand.
	 */
	private String currentId;
	/**
	 * Handle returned by start; null while not listening. stop unsubscribes it and clears it.
	 */
	private Subscription subscription;
	
	
	private final ThemeManager locationColorService;
	private final FoodStandsRepository foodStandsProvider;
	
	
	public FoodStandViewHolder(View itemView, ThemeManager locationColorService, FoodStandsRepository foodStandsProvider) {
		super(itemView);
		
		this.locationColorService = locationColorService;
		this.foodStandsProvider = foodStandsProvider;
	}
	
	public final Subscription getSubscription() {
		return this.subscription;
	}
	
	/** Shows the food stand, or hides the row while no stand matches. */
	private final void updateFoodStand(FoodStand foodStand) {
		if (foodStand == null) {
			// The row keeps its space while nothing matches.
			this.itemView.setVisibility(View.INVISIBLE);
		} else {
			// A null subtitle frees its line.
			this.itemView.setVisibility(View.VISIBLE);
			((TextView)this.itemView.findViewById(ResourceIds.Id.topText)).setText((CharSequence)foodStand.getName());
			((TextView)this.itemView.findViewById(ResourceIds.Id.midText)).setText((CharSequence)foodStand.getSubTitle());
			((TextView)this.itemView.findViewById(ResourceIds.Id.bottomLeftText)).setText((CharSequence)foodStand.getBottomText());
			((TextView)this.itemView.findViewById(ResourceIds.Id.bottomRightText)).setText((CharSequence)"");
			((TextView)this.itemView.findViewById(ResourceIds.Id.midText)).setVisibility(foodStand.getSubTitle() == null ? View.GONE : View.VISIBLE);
			ThemeManager locationColorService = this.locationColorService;
			String locationId = foodStand.getLocationId();
			Context context = this.itemView.getContext();
			// The indicator strip is coloured per location: the stand's location id and the row's
			// context go to the ThemeManager.
			int primaryColor = locationColorService.getPrimaryColor(locationId, context);
			this.itemView.findViewById(ResourceIds.Id.indicator).setBackgroundColor(primaryColor);
			// Glide loads the photo center-cropped into the image view and shows ic_error_session
			// if the load fails.
			com.bumptech.glide.Glide.with(this.itemView.getContext()).load(foodStand.getFotoUrl()).error(R.drawable.ic_error_session).centerCrop().into((ImageView)this.itemView.findViewById(ResourceIds.Id.image));
		}
	}
	
	public final void setSubscription(Subscription subscription) {
		this.subscription = subscription;
	}
	
	public final String getCurrentId() {
		return this.currentId;
	}
	
	public final void setCurrentId(String currentId) {
		this.currentId = currentId;
	}
	
	
	public final ThemeManager getLocationColorService() {
		return locationColorService;
	}
	
	public final FoodStandsRepository getFoodStandsProvider() {
		return foodStandsProvider;
	}
	
	
	
	@Override
	public void bind(ListItem container) {
		// The cast assumes this holder only ever receives FoodStandListItemContainer items; any
		// other ListItem throws ClassCastException.
		FoodStand foodStand = ((FoodStandListItemContainer)container).getFoodStand();
		// The id is stored before drawing so that a later start filters on this stand.
		this.currentId = foodStand.getId();
		this.updateFoodStand(foodStand);
	}
	
	@Override
	public void start() {
		// Without a bound id no subscription is made, and the field keeps whatever it held.
		if (this.currentId != null) {
			// observeOn the main thread puts updateFoodStand, which touches views, on the UI
			// thread; each emitted list is reduced to the one stand with currentId.
			this.subscription = this.foodStandsProvider.getObservable().observeOn(AndroidSchedulers.mainThread()).map((Func1)(new Func1() {
				public final FoodStand call(List list) {
					List matches = new ArrayList();
					
					for (Object element : list) {
						if (Intrinsics.areEqual(((FoodStand)element).getId(), FoodStandViewHolder.this.getCurrentId())) {
							matches.add(element);
						}
					}
					
					// With list [A id "1", B id "2"] and currentId "2" this yields B; with
					// currentId "3" it yields null, and updateFoodStand then hides the row.
					return (FoodStand)CollectionsKt.firstOrNull(matches);
				}
				
				@Override
				public Object call(Object o) {
					// Bridges the raw Func1 signature to the typed call above.
					return this.call((List)o);
				}
			})).subscribe((Action1)(new Action1<FoodStand>() {
				@Override
				public final void call(FoodStand foodStand) {
					FoodStandViewHolder.this.updateFoodStand(foodStand);
				}
			}));
		}
	}
	
	@Override
	public void stop() {
		Subscription subscription = this.subscription;
		if (subscription != null) {
			subscription.unsubscribe();
		}
		
		// Cleared so that getSubscription reports no live stream after stop.
		this.subscription = null;
	}
	
	
	
	public static final class Companion {
		
		private Companion() {
		
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		public final FoodStandViewHolder create(LayoutInflater layoutInflater, ViewGroup parent, ThemeManager locationColorService, FoodStandsRepository foodStandsProvider) {
			// Inflated against parent for its layout params but not attached; the list attaches
			// the row itself.
			View view = layoutInflater.inflate(R.layout.list_item_foodstand, parent, false);
			return new FoodStandViewHolder(view, locationColorService, foodStandsProvider);
		}
	}
}
