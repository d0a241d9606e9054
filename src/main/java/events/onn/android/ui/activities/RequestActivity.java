/*
 * Hosts a new RequestFragment in BaseFragmentActivity without intent extras. setToolbarTitle
 * discards whatever title it receives and always passes null to the base. The Companion builds the
 * launching Intent.
 */
package events.onn.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import events.onn.android.ui.request.RequestFragment;

public final class RequestActivity extends BaseFragmentActivity {


    @Override
    public RequestFragment getFragment() {
        return new RequestFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setToolbarTitle(String title) {
        super.setToolbarTitle(null);
    }

    public static final RequestActivity.Companion Companion = new RequestActivity.Companion();

    public static final class Companion {

        public final Intent createIntent(Context context) {
            return new Intent(context, RequestActivity.class);
        }

        private Companion() {
        }

    }
}
