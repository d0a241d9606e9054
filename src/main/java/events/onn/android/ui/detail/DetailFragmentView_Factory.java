/*
 * Builds a new DetailFragmentView on each get call. It first constructs the view with a
 * ThemeManager taken from arg0Provider, then runs the members injector on that same instance and
 * returns it. The static create method only wraps the constructor. The null checks on the
 * constructor arguments are Java assertions, so they run only when assertions are enabled.
 */
package events.onn.android.ui.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import events.onn.android.data.notify.ThemeManager;

import javax.inject.Provider;

public final class DetailFragmentView_Factory implements Factory<DetailFragmentView> {

    private final MembersInjector<DetailFragmentView> detailFragmentViewMembersInjector;
    private final Provider<ThemeManager> arg0Provider;

    public DetailFragmentView_Factory(MembersInjector<DetailFragmentView> detailFragmentViewMembersInjector, Provider<ThemeManager> arg0Provider) {
        assert detailFragmentViewMembersInjector != null;
        this.detailFragmentViewMembersInjector = detailFragmentViewMembersInjector;
        assert arg0Provider != null;
        this.arg0Provider = arg0Provider;
    }

    @Override
    public DetailFragmentView get() {
        // Constructor injection runs first and member injection second, so injected members are
        // not yet set while the constructor runs.
        return MembersInjectors.injectMembers(this.detailFragmentViewMembersInjector, new DetailFragmentView(this.arg0Provider.get()));
    }

    public static Factory<DetailFragmentView> create(MembersInjector<DetailFragmentView> detailFragmentViewMembersInjector, Provider<ThemeManager> themeManagerProvider) {
        return new DetailFragmentView_Factory(detailFragmentViewMembersInjector, themeManagerProvider);
    }
}
