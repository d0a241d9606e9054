/*
 * Base for single-fragment screens: it sets the shared main layout and toolbar, adds the fragment
 * a subclass supplies into the content view, then builds the menu.
 */
package events.onn.android.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import events.conference.android.R;
import events.conference.android.ResourceIds.Id;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseFragmentActivity extends EventNavigationActivity {
    /**
     * The base context is wrapped with Calligraphy before the activity uses it, so inflated views
     * pick up its font handling.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Called from onCreate only when there is no saved state.
     */
    public abstract Fragment getFragment();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.setSupportActionBar((Toolbar) this.findViewById(Id.toolbar));
        // Only a first start adds the fragment; after recreation the one restored from saved state
        // is kept.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.contentView, this.getFragment());
            transaction.commit();
        }
        this.onCreateMenu();
    }
}
