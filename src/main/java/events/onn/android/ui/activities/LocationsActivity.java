/*
 * Location pager screen built on EventNavigationActivity. attachBaseContext wraps the context with
 * Calligraphy so its font handling applies to inflated views. onCreate passes this activity and
 * the selected location id from the intent to the location pager presenter, then builds the menu.
 * A LOCATION page view is logged on resume and closed on pause.
 */
package events.onn.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.data.notify.ScreenTracker;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public final class LocationsActivity extends EventNavigationActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is absent, and the presenter receives that
        // null as it is.
        AndroidExtensionsKt.getAppComponent(this)
                .getLocationPagerPresenter()
                .create(this, getIntent().getStringExtra(LocationsActivity.Companion.getSELECTED_LOCATION_ID()));
        onCreateMenu();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reads the same key the presenter used, through the static field rather than the
        // Companion getter.
        AndroidExtensionsKt.getAppComponent(this)
                .getPageViewService()
                .log(ScreenTracker.ViewType.LOCATION, getIntent().getStringExtra(SELECTED_LOCATION_ID));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidExtensionsKt.getAppComponent(this)
                .getPageViewService()
                .close();
    }

    private static String SELECTED_LOCATION_ID = "SELECTED_LOCATION_ID";

    public static final LocationsActivity.Companion Companion = new LocationsActivity.Companion();

    public static final class Companion {


        public final String getSELECTED_LOCATION_ID() {
            return LocationsActivity.SELECTED_LOCATION_ID;
        }

        public final Intent createIntent(Context context,
                                         String selectedLocationId) {
            Intent intent = new Intent(context, LocationsActivity.class);
            // This is the only extra on the intent, and both the presenter and the page-view log
            // read it back under this key.
            intent.putExtra(this.getSELECTED_LOCATION_ID(), selectedLocationId);
            return intent;
        }

        private Companion() {
        }

    }
}
