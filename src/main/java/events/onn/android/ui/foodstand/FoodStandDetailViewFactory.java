/*
 * A Dagger Factory that builds a new FoodStandFragment on each get() call, then runs its members
 * injector on it before returning it.
 */
package events.onn.android.ui.foodstand;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FoodStandDetailViewFactory implements Factory<FoodStandFragment> {

    private final MembersInjector<FoodStandFragment> foodStandDetailFragmentViewMembersInjector;

    public FoodStandDetailViewFactory(MembersInjector<FoodStandFragment> foodStandDetailFragmentViewMembersInjector) {
        assert (foodStandDetailFragmentViewMembersInjector != null);
        this.foodStandDetailFragmentViewMembersInjector = foodStandDetailFragmentViewMembersInjector;
    }

    @Override
    public FoodStandFragment get() {
        // The fragment is created with its no-argument constructor, so every dependency it has
        // comes from the injector call.
        return (FoodStandFragment) MembersInjectors.injectMembers(this.foodStandDetailFragmentViewMembersInjector, new FoodStandFragment());
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<FoodStandFragment> create(MembersInjector<FoodStandFragment> foodStandDetailFragmentViewMembersInjector) {
        return (Factory<FoodStandFragment>) (new FoodStandDetailViewFactory(foodStandDetailFragmentViewMembersInjector));
    }
}
