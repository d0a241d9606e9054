package events.onn.android.firebase;

import events.onn.android.data.model.Rating;

// Maps Rating constants to the case indices used by switch statements.
public final class StateSwitchMappings {
    /**
     * Indexed by ordinal, so the array length follows Rating; constants not listed map to 0, the
     * switch default.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[Rating.values().length];

    static {
        $EnumSwitchMapping$0[Rating.PLUS.ordinal()] = 1;
        $EnumSwitchMapping$0[Rating.MINUS.ordinal()] = 2;
        $EnumSwitchMapping$0[Rating.NEUTRAL.ordinal()] = 3;
    }
}
