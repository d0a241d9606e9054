/*
 * Checkbox listener that writes each checked-state change straight into DemoPreferences: true
 * turns the date override on and false turns it off.
 */
package events.onn.android.ui.about;

import android.widget.CompoundButton;

import events.onn.android.storage.DemoPreferences;

final class OverrideDateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DemoPreferences demoPreferences;

    OverrideDateCheckListener(DemoPreferences demoPreferences) {
        this.demoPreferences = demoPreferences;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        this.demoPreferences.setShouldOverrideDate(check);
    }
}
