/*
 * Presenter that opens an email composer for a request about a given URL. sendEmail first logs a
 * REQUEST screen event, then builds a send intent from string resources through the host's
 * Activity. If no host or Activity is attached, nothing is shown, although the log call has
 * already run. If no app can take the chooser, a short toast reports the error instead of
 * crashing.
 */
package events.onn.android.ui.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import events.conference.android.R;
import events.onn.android.data.notify.ScreenTracker;
import events.onn.android.ui.mvp.MvpPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class RequestPresenter extends MvpPresenter<RequestPresenter.RequestPresenterHost> {
	private final ScreenTracker pageViewService;

	public final ScreenTracker getPageViewService() {
		return this.pageViewService;
	}

	protected void onStart() {

	}

	protected void onStop() {

	}

	public final void sendEmail(String url) {
		Intrinsics.checkParameterIsNotNull(url, "url");
		// Logging happens before the host check, so each call is recorded even when no email
		// screen can be opened.
		this.pageViewService.log(ScreenTracker.ViewType.REQUEST, url);
		RequestPresenterHost viewModel = (RequestPresenterHost) this.getViewModel();
		if (viewModel != null) {
			Activity activity;
			if ((activity = viewModel.getActivity()) != null) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle email messages.
				emailIntent.setType("message/rfc822");
				// EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getString(R.string.request_email_address)});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.request_email_title));
				// The URL fills the body resource's format argument, so the body text must contain
				// a matching placeholder.
				emailIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.request_email_body, new Object[]{url}));

				try {
					activity.startActivity(Intent.createChooser(emailIntent, (CharSequence) activity.getString(R.string.request_send_email)));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, R.string.send_email_error, Toast.LENGTH_SHORT).show();
				}

			}
		}
	}

	public RequestPresenter(ScreenTracker pageViewService) {
		super();
		Intrinsics.checkParameterIsNotNull(pageViewService, "pageViewService");
		this.pageViewService = pageViewService;
	}

	public interface RequestPresenterHost {
		Activity getActivity();
	}
}
