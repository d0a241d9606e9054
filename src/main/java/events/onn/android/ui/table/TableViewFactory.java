/*
 * Makes a new TimetableFragment on each get(), giving it the ThemeManager its provider returns at
 * that call and then running the members injector over it.
 */
package events.onn.android.ui.table;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import events.onn.android.data.notify.ThemeManager;
import javax.inject.Provider;

/**
 * Builds a new TimetableFragment on every get().
 */
public final class TableViewFactory implements Factory<TimetableFragment> {
    private final MembersInjector<TimetableFragment> tableFragmentViewMembersInjector;
    /**
     * Queried on each get(), not held as one instance.
     */
    private final Provider<ThemeManager> locationColorServiceProvider;

    public TableViewFactory(MembersInjector<TimetableFragment> tableFragmentViewMembersInjector, Provider<ThemeManager> locationColorServiceProvider) {
        assert (tableFragmentViewMembersInjector != null);
        this.tableFragmentViewMembersInjector = tableFragmentViewMembersInjector;
        assert (locationColorServiceProvider != null);
        this.locationColorServiceProvider = locationColorServiceProvider;
    }

    @Override
    public TimetableFragment get() {
        // Built with its constructor argument before injection, so the theme manager is there from
        // construction on.
        return MembersInjectors.injectMembers(this.tableFragmentViewMembersInjector, new TimetableFragment(this.locationColorServiceProvider.get()));
    }

    public static Factory<TimetableFragment> create(MembersInjector<TimetableFragment> tableFragmentViewMembersInjector, Provider<ThemeManager> locationColorServiceProvider) {
        // Static shortcut for the constructor.
        return new TableViewFactory(tableFragmentViewMembersInjector, locationColorServiceProvider);
    }
}
