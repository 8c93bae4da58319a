package app.capture

import app.capture.PrefKeys

class SessionPrefs(
  private val prefsHelper: ClearablePrefs,
) {
  fun getSid(): Int {
    // The session id starts at 1 when it was never stored (or cannot be read).
    if (PrefKeys.isExcluded("sid") ||
      !prefsHelper.sharedPreferences.contains(BasePrefs.buildKey("sid"))
    ) {
      // Writes the default 1 whenever "sid" is excluded or absent.
      prefsHelper.putInt(1, "sid")
    }
    // An excluded "sid" always yields 1 without reading storage.
    return if (PrefKeys.isExcluded("sid")) 1
    else prefsHelper.sharedPreferences.getInt(BasePrefs.buildKey("sid"), 1)
  }

  val screenCount: Int
    get() {
      // Zero when excluded or never stored.
      if (PrefKeys.isExcluded("screen_count")) return 0
      return prefsHelper.sharedPreferences.getInt(BasePrefs.buildKey("screen_count"), 0)
    }
}
