package events.onn.android.ui.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import events.onn.android.data.notify.ThemeManager;

import javax.inject.Provider;

/**
 * Dagger factory that constructs DetailFragment2 with a ThemeManager and then runs member
 * injection on it.
 */
public final class DetailFragmentView_Factory implements Factory<DetailFragment2> {

    private final MembersInjector<DetailFragment2> detailFragmentViewMembersInjector;
    private final Provider<ThemeManager> arg0Provider;

    /**
     * The asserts only run when assertions are enabled.
     */
    public DetailFragmentView_Factory(MembersInjector<DetailFragment2> detailFragmentViewMembersInjector, Provider<ThemeManager> arg0Provider) {
        assert detailFragmentViewMembersInjector != null;
        this.detailFragmentViewMembersInjector = detailFragmentViewMembersInjector;
        assert arg0Provider != null;
        this.arg0Provider = arg0Provider;
    }

    @Override
    public DetailFragment2 get() {
        // Constructor injection happens first, then field injection on the new instance, before it
        // is returned.
        return MembersInjectors.injectMembers(this.detailFragmentViewMembersInjector, new DetailFragment2(this.arg0Provider.get()));
    }

    public static Factory<DetailFragment2> create(MembersInjector<DetailFragment2> detailFragmentViewMembersInjector, Provider<ThemeManager> themeManagerProvider) {
        return new DetailFragmentView_Factory(detailFragmentViewMembersInjector, themeManagerProvider);
    }
}
