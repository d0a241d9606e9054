/*
 * Reads and writes demo settings through RxSharedPreferences: the chosen track, whether event
 * dates are moved to today, and a version string.
 */
package events.onn.android.storage

import com.f2prateek.rx.preferences.RxSharedPreferences

class DemoPreferences(private val demoSharedPreferences: RxSharedPreferences) {

  fun setTrack(track: Track) {
    // The name is stored in lowercase, so getTrack yields "content" or "staging", which matches
    // its "content" default.
    demoSharedPreferences.getString("TRACK").set(track.name.lowercase())
  }
  fun getTrack(): String = demoSharedPreferences.getString("TRACK", "content").get()!!

  fun setShouldOverrideDate(shouldOverrideDate: Boolean) =
    demoSharedPreferences.getBoolean("SHOULD_OVERRIDE_DATE").set(shouldOverrideDate)
  /**
   * Defaults to false, so events keep their real dates until this is set.
   */
  fun shouldOverrideDate(): Boolean = demoSharedPreferences.getBoolean("SHOULD_OVERRIDE_DATE", false).get()!!

  fun getVersion(): String = demoSharedPreferences.getString("VERSION", "v1").get()!!

  enum class Track {
    CONTENT,
    STAGING
  }
}
