package events.onn.android.storage

import com.c.a.a.d_2

class DemoPreferences(private val demoSharedPreferences: d_2) {

  fun setTrack(track: Track) {
    demoSharedPreferences.b("TRACK").a(track.name.toLowerCase())
  }
  /**
   * Falls back to "content" when no track is stored; setTrack stores lowercase names, so values
   * read "content" or "staging".
   */
  fun getTrack(): String = demoSharedPreferences.a("TRACK", "content").a()!!

  fun setShouldOverrideDate(shouldOverrideDate: Boolean) =
    demoSharedPreferences.a("SHOULD_OVERRIDE_DATE").a(shouldOverrideDate)
  /**
   * Off unless explicitly enabled.
   */
  fun shouldOverrideDate(): Boolean = demoSharedPreferences.a("SHOULD_OVERRIDE_DATE", false).a()!!

  fun getVersion(): String = demoSharedPreferences.a("VERSION", "v1").a()!!

  enum class Track {
    CONTENT,
    STAGING
  }
}
