/*
 * Opens private SharedPreferences files wrapped in RxSharedPreferences, one file per area: demo,
 * event or session. Each file name is the app package name followed by one of the constants.
 */
package events.onn.android.di;

import android.content.Context;

import com.f2prateek.rx.preferences.RxSharedPreferences;

public class PreferencesModule {

    /**
     * Suffixes are appended with no separator: for package a.b the demo file is named
     * a.bDEMO_PREFERENCES.
     */
    public static final String DEMO_PREFERENCES = "DEMO_PREFERENCES";
    public static final String SESSION = "SESSION";
    public static final String EVENT = "EVENT";

    // Event
    public static final String KEY_CURRENT_EVENT_ID = "KEY_CURRENT_EVENT_ID";

    /**
     * Each call builds a new wrapper, while the underlying file is chosen by name alone.
     */
    public RxSharedPreferences provideDemoSharedPreferences(Context context) {
        return RxSharedPreferences.create(context.getSharedPreferences(
                context.getPackageName() + DEMO_PREFERENCES, Context.MODE_PRIVATE));
    }

    public RxSharedPreferences provideEventSharedPreferences(Context context) {
        return RxSharedPreferences.create(context.getSharedPreferences(
                context.getPackageName() + EVENT, Context.MODE_PRIVATE));
    }

    public RxSharedPreferences provideSessionsSharedPreferences(Context context) {
        return RxSharedPreferences.create(context.getSharedPreferences(
                context.getPackageName() + SESSION, Context.MODE_PRIVATE));
    }
}
