/*
 * Builds the About screen. It inflates the layout, fills a version line from the package manager,
 * opens a privacy page in a browser and shows a licenses dialog, while two checkboxes are hidden.
 */
package events.onn.android.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import events.conference.android.R;
import events.conference.android.ResourceIds;

public final class AboutFragment extends Fragment {

    /**
     * Formats the installed versionName into the version_info string resource, so versionName 1.2
     * is substituted into that template. If the package lookup throws NameNotFoundException, the
     * plain app name is returned instead.
     */
    private final String getVersion(Context context) {
        String result = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            result = String.format(context.getResources().getString(R.string.version_info), info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            result = context.getString(R.string.app_name);
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        TextView version = (TextView) rootView.findViewById(ResourceIds.Id.textViewVersion);
        version.setText(getVersion(rootView.getContext()));

        Button privacy = (Button) rootView.findViewById(ResourceIds.Id.buttonPrivacy);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rootView.getContext().getString(R.string.privacyUrl)));
                // getActivity() is read at click time, so this relies on the fragment still being
                // attached when the button is tapped.
                getActivity().startActivity(browserIntent);
            }
        });

        Button licenses = (Button) rootView.findViewById(ResourceIds.Id.buttonLicenses);
        licenses.setOnClickListener(new LicensesClickListener(rootView));

        // The date override and staging track options are hidden.
        CheckBox checkBox = (CheckBox) rootView.findViewById(ResourceIds.Id.overrideDateCheckBox);
        // GONE hides the checkbox and also removes its space from the layout.
        checkBox.setVisibility(View.GONE);
        CheckBox trackCheckBox = (CheckBox) rootView.findViewById(ResourceIds.Id.stagingTrackCheckBox);
        trackCheckBox.setVisibility(View.GONE);
        return rootView;
    }
}
