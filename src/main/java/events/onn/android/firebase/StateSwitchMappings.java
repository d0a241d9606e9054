package events.onn.android.firebase;

import events.onn.android.model.Trend;

// Maps Trend constants to the case indices used by switch statements.
public final class StateSwitchMappings {
    /**
     * Indexed by ordinal, so the array length follows Trend; constants not listed map to 0, the
     * switch default.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Trend.values().length];

    static {
        $EnumSwitchMapping$0[Trend.PLUS.ordinal()] = 1;
        $EnumSwitchMapping$0[Trend.MINUS.ordinal()] = 2;
        $EnumSwitchMapping$0[Trend.NEUTRAL.ordinal()] = 3;
    }
}
