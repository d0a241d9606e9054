/*
 * Lookup table from ItemType ordinals to one-based switch case numbers.
 */
package events.onn.android.ui.agenda.holder;

import events.onn.android.ui.list.item.ItemType;

public final class HolderTypeMapping {
	/**
	 * Sized by the constant count, so every ordinal indexes it; a constant left unassigned keeps
	 * 0.
	 */
	public static final int[] $EnumSwitchMapping$0 = new int[ItemType.values().length];

	static {
		$EnumSwitchMapping$0[ItemType.HEADER.ordinal()] = 1;
		$EnumSwitchMapping$0[ItemType.SESSION.ordinal()] = 2;
		$EnumSwitchMapping$0[ItemType.MESSAGE.ordinal()] = 3;
		$EnumSwitchMapping$0[ItemType.FOOD.ordinal()] = 4;
		$EnumSwitchMapping$0[ItemType.COUNTDOWN.ordinal()] = 5;
		$EnumSwitchMapping$0[ItemType.GROUP.ordinal()] = 6;
	}
}
