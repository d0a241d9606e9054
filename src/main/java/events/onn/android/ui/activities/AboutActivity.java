/*
 * Hosts a new AboutFragment in BaseFragmentActivity. setToolbarTitle ignores its argument and
 * always passes null to the base, so callers cannot set a title on this screen. The Companion
 * builds a launching Intent without extras.
 */
package events.onn.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import events.onn.android.ui.about.AboutFragment;

public final class AboutActivity extends BaseFragmentActivity {
    @Override
    public AboutFragment getFragment() {
        return new AboutFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(null);
    }

    public static final AboutActivity.Companion Companion = new AboutActivity.Companion();

    public static final class Companion {
        public final Intent createIntent(Context context) {
            return new Intent(context, AboutActivity.class);
        }

        private Companion() {
        }
    }
}
