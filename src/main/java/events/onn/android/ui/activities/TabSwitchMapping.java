/*
 * Indexed by OverviewFilter ordinal and sized to the enum; ALL through FOOD get 1 to 4, and any
 * ordinal not set here stays 0.
 */
package events.onn.android.ui.activities;

import events.onn.android.ui.overview.OverviewFilter;

// switch case index for each overview filter
public final class TabSwitchMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[OverviewFilter.values().length];

    static {
        $EnumSwitchMapping$0[OverviewFilter.ALL.ordinal()] = 1;
        $EnumSwitchMapping$0[OverviewFilter.LOCATION.ordinal()] = 2;
        $EnumSwitchMapping$0[OverviewFilter.FAVORITES.ordinal()] = 3;
        $EnumSwitchMapping$0[OverviewFilter.FOOD.ordinal()] = 4;
    }
}
