/*
 * Checkbox listener that sets the DemoPreferences track: checked selects STAGING and unchecked
 * selects CONTENT. It then shows a toast on the captured root view, because the new track is only
 * stored here and needs a full restart.
 */
package events.onn.android.ui.about;

import android.view.View;
import android.widget.CompoundButton;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.storage.DemoPreferences;

final class TrackCheckListener implements CompoundButton.OnCheckedChangeListener {
    final DemoPreferences demoPreferences;
    final View rootView;

    TrackCheckListener(DemoPreferences demoPreferences, View view) {
        this.demoPreferences = demoPreferences;
        this.rootView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        demoPreferences.setTrack(check ? DemoPreferences.Track.STAGING : DemoPreferences.Track.CONTENT);
        AndroidExtensionsKt.showToast(rootView, "Full restart needed to apply changes");
    }
}
