/*
 * Pager adapter whose pages mirror the presenter's list of location id and name pairs. Each page
 * is an overview fragment filtered by location id and titled with the location name. The list is
 * read again on every call, so the pager shows no pages until the presenter fills it. A
 * notifyDataSetChanged after the list is set makes the pager pick up the new count.
 */
package events.onn.android.ui.activities;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import events.onn.android.ui.overview.OverviewFilter;
import events.onn.android.ui.overview.OverviewFragment;

import java.util.List;

import kotlin.Pair;

public final class LocationPagerAdapter extends FragmentPagerAdapter {
    final LocationPagerPresenter presenter;
    final AppCompatActivity activity;

    public int getCount() {
        List<Pair<String, String>> list = this.presenter.getLocationIdAndNames();
        return list != null ? list.size() : 0;
    }

    public OverviewFragment getItem(int position) {
        OverviewFragment.Companion companion = OverviewFragment.Companion;
        OverviewFilter filter = OverviewFilter.LOCATION;
        List<Pair<String, String>> list = this.presenter.getLocationIdAndNames();
        Pair<String, String> pair;
        String locationId;
        // A null pair or null id still yields a page, filtered by an empty location id.
        if (list != null && (pair = list.get(position)) != null) {
            locationId = pair.getFirst();
            if (locationId != null) {
                return companion.create(filter, locationId);
            }
        }

        return companion.create(filter, "");
    }

    public String getPageTitle(int position) {
        List<Pair<String, String>> list = this.presenter.getLocationIdAndNames();
        Pair<String, String> pair;
        String name;
        // A null list, pair or name gives an empty title.
        if (list != null && (pair = list.get(position)) != null) {
            name = pair.getSecond();
            if (name != null) {
                return name;
            }
        }

        return "";
    }

    LocationPagerAdapter(LocationPagerPresenter presenter, AppCompatActivity activity, FragmentManager fm) {
        super(fm);
        this.presenter = presenter;
        this.activity = activity;
    }
}
