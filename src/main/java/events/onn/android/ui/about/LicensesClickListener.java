/*
 * Opens a LicensesDialog with the raw notices resource, using the captured root view's context
 * rather than the clicked view's.
 */
package events.onn.android.ui.about;

import android.view.View;

import de.psdev.licensesdialog.LicensesDialog;

import events.conference.android.R;

final class LicensesClickListener implements View.OnClickListener {
    final View rootView;

    LicensesClickListener(View view) {
        rootView = view;
    }

    @Override
    public final void onClick(View view) {
        new LicensesDialog.Builder(rootView.getContext()).setNotices(R.raw.notices).build().show();
    }
}
