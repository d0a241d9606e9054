package events.onn.android.ui.about;

import android.view.View;

import b.a.a.b_2;

import events.conference.android.R;

final class LicensesClickListener implements View.OnClickListener {
    final View rootView;

    LicensesClickListener(View view) {
        rootView = view;
    }

    @Override
    public final void onClick(View view) {
        // Shows the licence notices stored in the raw notices resource, using the root view's
        // context.
        new b_2.a_2(rootView.getContext()).a(R.raw.notices).a().b();
    }
}
