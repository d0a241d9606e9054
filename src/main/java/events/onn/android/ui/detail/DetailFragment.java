/*
 * Builds a session detail screen by taking its view and presenter from the application component,
 * with the presenter bound to the session id stored in the fragment's arguments. SessionArgs,
 * reached through Companion, writes that id into a new Bundle in createArguments and reads it back
 * in getSessionId under the same key. So the fragment's arguments must come from createArguments
 * before createPresenter runs. backPressed asks the view, when one exists, to hide its image view.
 */
package events.onn.android.ui.detail;

import android.os.Bundle;

import events.onn.android.di.ApplicationComponent;
import events.onn.android.ui.mvp.MvpFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailFragment extends
        MvpFragment<DetailPresenter.DetailView, DetailPresenter, DetailFragmentView> {

    public static final SessionArgs Companion = new SessionArgs();

    private static String SESSION_ID_KEY = "SESSION_ID_KEY";

    /**
     * Does nothing when getMvpView returns null, for example before the view is created.
     */
    public void backPressed() {
        DetailFragmentView view = getMvpView();
        if (view != null) {
            view.hideImageView();
        }
    }

    @Override
    public DetailFragmentView createView(ApplicationComponent appComponent) {
        // checkParameterIsNotNull throws right away on a null component rather than failing later
        // inside the call.
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");

        return appComponent.getDetailFragmentView();
    }

    @Override
    public DetailPresenter createPresenter(ApplicationComponent appComponent) {
        Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");

        DetailPresenterFactory detailFragmentPresenterFactory = appComponent.getDetailFragmentPresenterFactory();
        SessionArgs companion = Companion;
        Bundle arguments = getArguments();
        // Throws when the fragment has no arguments bundle.
        Intrinsics.checkExpressionValueIsNotNull(arguments, "arguments");
        String sessionId = companion.getSessionId(arguments);
        // Throws when the bundle holds no string under the key, as with arguments not built by
        // createArguments.
        Intrinsics.checkExpressionValueIsNotNull(sessionId, "getSessionId(arguments)");

        return detailFragmentPresenterFactory.create(sessionId);
    }

    /**
     * Stateless holder of the argument key, shared through the single Companion instance.
     */
    public static final class SessionArgs {

        private SessionArgs() {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public SessionArgs(DefaultConstructorMarker marker) {
            this();
        }

        public final String getSESSION_ID_KEY() {
            return SESSION_ID_KEY;
        }

        public final String getSessionId(Bundle bundle) {
            Intrinsics.checkParameterIsNotNull(bundle, "bundle");
            // Returns null when the key is absent; createPresenter rejects that null.
            return bundle.getString(getSESSION_ID_KEY());
        }

        /**
         * Builds the bundle that getSessionId reads, so createArguments("42") yields a bundle that
         * maps SESSION_ID_KEY to "42".
         */
        public final Bundle createArguments(String sessionId) {
            Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
            Bundle bundle = new Bundle();
            bundle.putString(getSESSION_ID_KEY(), sessionId);
            return bundle;
        }
    }
}
