/*
 * Hosts the detail screen for one food stand, which is identified by an id stored in the
 * fragment's argument Bundle. The companion writes that id with createArguments and reads it back
 * with getStandId, both using one shared key. createPresenter reads the id and passes it to the
 * presenter factory, and the view comes from the application component. A back press tells the
 * attached view to hide its image.
 */
package events.onn.android.ui.foodstand;

import android.os.Bundle;

import events.onn.android.di.ApplicationComponent;
import events.onn.android.ui.mvp.MvpFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FoodStandDetailFragment extends MvpFragment<FoodStandDetailPresenter.View, FoodStandDetailPresenter, FoodStandFragment> {
    /**
     * This key is assigned in the static initializer. The companion uses it both to write and to
     * read the stand id.
     */
    private static String STAND_ID_KEY;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {

        public final String getSTAND_ID_KEY() {
            return FoodStandDetailFragment.STAND_ID_KEY;
        }

        /**
         * Bundle.getString returns null when the key is absent, so this result can be null.
         */
        public final String getStandId(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            return bundle.getString(this.getSTAND_ID_KEY());
        }

        /**
         * The fragment must be given this Bundle as its arguments, or createPresenter will fail.
         */
        public final Bundle createArguments(String standId) {
            Intrinsics.checkParameterIsNotNull(standId, "standId");
            Bundle bundle = new Bundle();
            bundle.putString(this.getSTAND_ID_KEY(), standId);
            return bundle;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public FoodStandDetailPresenter createPresenter(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
        FoodStandDetailPresenterFactory presenterFactory = appComponent.getFoodStandDetailFragmentPresenterFactory();
        Companion companion = Companion;
        // The Kotlin checks below throw if the fragment has no arguments or the Bundle has no
        // stand id.
        Bundle arguments = this.getArguments();
        Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments");
        String standId = companion.getStandId(arguments);
        Intrinsics.checkExpressionValueIsNotNull((Object) standId, "getStandId(arguments)");
        return presenterFactory.create(standId);
    }

    @Override
    public FoodStandFragment createView(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
        return appComponent.getFoodStandDetailFragmentView();
    }

    /**
     * Does nothing when no view is attached.
     */
    public final void backPressed() {
        FoodStandFragment view = (FoodStandFragment)this.getMvpView();
        if(view != null) {
            view.hideImageView();
        }

    }

    static {
        STAND_ID_KEY = "STAND_ID_KEY";
    }
}
