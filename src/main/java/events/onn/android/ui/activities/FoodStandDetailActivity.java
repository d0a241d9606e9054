/*
 * Food stand detail screen that hosts a FoodStandDetailFragment. createIntent stores the fragment
 * arguments, a title, a theme id and the stand id. onCreate sets the theme before the base setup,
 * and getFragment builds the fragment and keeps it. Back presses reach the fragment before the
 * default handling, and a FOOD_DETAILS page view runs from resume to pause.
 */
package events.onn.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import events.conference.android.AndroidExtensionsKt;
import events.onn.android.data.notify.ScreenTracker;
import events.onn.android.ui.foodstand.FoodStandDetailFragment;

public final class FoodStandDetailActivity extends BaseFragmentActivity {

    @Override
    public Fragment getFragment() {
        // The instance is kept in the field so that onBackPressed and getFoodStandFragment reach
        // the fragment that is actually displayed.
        fragment = new FoodStandDetailFragment();
        fragment.setArguments(FoodStandDetailActivity.Companion.getFragmentArguments(getIntent()));

        return fragment;
    }

    public final FoodStandDetailFragment getFoodStandFragment() {
        return fragment;
    }

    public final void setFragment(FoodStandDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onBackPressed() {

        // Null until getFragment has run, so a back press before then skips the fragment.
        if (fragment != null) {
            fragment.backPressed();
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate, and getExtras() is null unless the
        // intent carries extras.
        int theme = getIntent().getExtras().getInt(THEME_KEY);
        setTheme(theme);

        super.onCreate(savedInstanceState);
        setToolbarTitle(null);
    }

    @Override
    public void setToolbarTitle(String title) {
        // Reads the title with DetailActivity's TITLE_KEY, not this class's. Both hold the literal
        // "TITLE_KEY", so the extra written by createIntent is still found, but only while the two
        // values match.
        String toolbarTitle = getIntent().getExtras().getString(DetailActivity.Companion.getTITLE_KEY());
        super.setToolbarTitle(toolbarTitle);
    }

    private FoodStandDetailFragment fragment;

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the stand id under FOOD_DETAILS, and onPause closes that view.
        AndroidExtensionsKt.getAppComponent(this)
                .getPageViewService()
                .log(ScreenTracker.ViewType.FOOD_DETAILS, getIntent().getExtras().getString(STAND_KEY));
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
    private static String STAND_KEY = "STAND_KEY";
    public static final FoodStandDetailActivity.Companion Companion = new FoodStandDetailActivity.Companion();

    public static final class Companion {

        public final String getARGUMENTS_KEY() {
            return FoodStandDetailActivity.ARGUMENTS_KEY;
        }

        public final String getTITLE_KEY() {
            return FoodStandDetailActivity.TITLE_KEY;
        }

        public final String getTHEME_KEY() {
            return FoodStandDetailActivity.THEME_KEY;
        }

        public final String getSTAND_KEY() {
            return FoodStandDetailActivity.STAND_KEY;
        }

        public final Intent createIntent(Context context,
                                         String standId,
                                         String title,
                                         int theme) {
            Intent intent = new Intent(context, FoodStandDetailActivity.class);
            // The stand id goes into the fragment arguments and also under STAND_KEY, where
            // onResume reads it for the page-view log.
            Bundle args = FoodStandDetailFragment.Companion.createArguments(standId);
            intent.putExtra(this.getARGUMENTS_KEY(), args);
            intent.putExtra(this.getTITLE_KEY(), title);
            intent.putExtra(this.getTHEME_KEY(), theme);
            intent.putExtra(this.getSTAND_KEY(), standId);
            return intent;
        }

        public final Bundle getFragmentArguments(Intent intent) {
            return intent.getBundleExtra(this.getARGUMENTS_KEY());
        }

        private Companion() {
        }


    }
}
