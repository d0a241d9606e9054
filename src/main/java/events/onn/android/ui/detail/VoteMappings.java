package events.onn.android.ui.detail;

import events.onn.android.model.Trend;

// Ordinal lookup table for switching over vote values.
public final class VoteMappings {

    /**
     * Indexed by Trend ordinal; PLUS maps to 1, MINUS to 2, and any other value stays 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Trend.values().length];

    static {
        $EnumSwitchMapping$0[Trend.PLUS.ordinal()] = 1;
        $EnumSwitchMapping$0[Trend.MINUS.ordinal()] = 2;
    }
}
