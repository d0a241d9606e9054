/*
 * Session detail screen that hosts a DetailFragment. createIntent packs an arguments bundle, a
 * toolbar title, a theme resource id and the session id as extras. onCreate applies the theme
 * before the base setup, and getFragment unpacks the bundle into a new fragment. The toolbar
 * always shows the title from the intent, and a page view is logged while the screen is resumed.
 */
package events.onn.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.data.notify.ScreenTracker;
import events.onn.android.ui.detail.DetailFragment;

public final class DetailActivity extends BaseFragmentActivity {
    /**
     * Set by getFragment and null until then, which is why onBackPressed checks it.
     */
    private DetailFragment detailFragment;

    public final DetailFragment getDetailFragment() {
        return this.detailFragment;
    }

    public final void setDetailFragment(DetailFragment fragment) {
        detailFragment = fragment;
    }

    @Override
    public Fragment getFragment() {
        detailFragment = new DetailFragment();
        detailFragment.setArguments(DetailActivity.Companion.getFragmentArguments(getIntent()));
        return detailFragment;
    }
    @Override
    public void onBackPressed() {

        // The fragment gets the back press before the default handling finishes or pops the
        // screen.
        if (detailFragment != null) {
            detailFragment.backPressed();
        }
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate so that views built by the base use it.
        // getExtras() returns null for an intent without extras, so launch this screen through
        // createIntent.
        int theme = getIntent().getExtras().getInt(THEME_KEY);
        setTheme(theme);

        super.onCreate(savedInstanceState);
        // The argument is ignored, because the override always reads TITLE_KEY from the intent.
        setToolbarTitle(null);

    }

    @Override
    public void setToolbarTitle(String title) {
        String toolbarTitle = getIntent().getExtras().getString(TITLE_KEY);
        super.setToolbarTitle(toolbarTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a SESSION_DETAILS view keyed by the session id. onPause closes it, so each resume
        // and pause pair brackets one view.
        AndroidExtensionsKt.getAppComponent(this)
                .getPageViewService()
                .log(ScreenTracker.ViewType.SESSION_DETAILS, getIntent().getExtras().getString(SESSION_KEY));
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidExtensionsKt.getAppComponent(this)
                .getPageViewService()
                .close();
    }

    private static String ARGUMENTS_KEY = "ARGUMENTS_KEY";
    private static String TITLE_KEY = "TITLE_KEY";
    private static String THEME_KEY = "THEME_KEY";
    /**
     * Holds the same session id that is also inside the arguments bundle, so the page-view log can
     * read it without opening the bundle.
     */
    private static String SESSION_KEY = "SESSION_KEY";

    public static final DetailActivity.Companion Companion = new DetailActivity.Companion();

    public static final class Companion {


        public final String getARGUMENTS_KEY() {
            return DetailActivity.ARGUMENTS_KEY;
        }

        public final String getTITLE_KEY() {
            return DetailActivity.TITLE_KEY;
        }

        public final String getTHEME_KEY() {
            return DetailActivity.THEME_KEY;
        }

        public final String getSESSION_KEY() {
            return DetailActivity.SESSION_KEY;
        }

        public final Intent createIntent(Context context,
                                         String sessionId,
                                         String title,
                                         int theme) {
            Intent intent = new Intent(context, DetailActivity.class);
            Bundle args = DetailFragment.Companion.createArguments(sessionId);
            intent.putExtra(this.getARGUMENTS_KEY(), args);
            intent.putExtra(this.getTITLE_KEY(), title);
            intent.putExtra(this.getTHEME_KEY(), theme);
            intent.putExtra(this.getSESSION_KEY(), sessionId);
            return intent;
        }

        public final Bundle getFragmentArguments(Intent intent) {
            return intent.getBundleExtra(this.getARGUMENTS_KEY());
        }

        private Companion() {
        }

    }
}
