/*
 * Makes a new MapFragmentView on each get() and passes it through the members injector before
 * returning it. Each call therefore yields a separate view object for a separate fragment.
 */
package events.onn.android.ui.map;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new MapFragmentView on every get().
 */
public final class MapFragmentViewFactory implements Factory<MapFragmentView> {
    private final MembersInjector<MapFragmentView> mapFragmentViewMembersInjector;

    public MapFragmentViewFactory(MembersInjector<MapFragmentView> mapFragmentViewMembersInjector) {
        assert (mapFragmentViewMembersInjector != null);
        this.mapFragmentViewMembersInjector = mapFragmentViewMembersInjector;
    }

    @Override
    public MapFragmentView get() {
        // rootView and presenter are not set here; MvpFragment and BaseFragment.start fill them
        // later.
        return MembersInjectors.injectMembers(this.mapFragmentViewMembersInjector, new MapFragmentView());
    }

    public static Factory<MapFragmentView> create(MembersInjector<MapFragmentView> mapFragmentViewMembersInjector) {
        return new MapFragmentViewFactory(mapFragmentViewMembersInjector);
    }
}
