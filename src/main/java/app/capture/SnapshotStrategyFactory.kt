/*
 * Chooses how screens are captured. On SDK 26 or later, the API-based strategy with a fresh
 * SnapshotCache is used when a top view is requested or the stored static-snapshot flag is set.
 * Otherwise a PNG view bitmap provider is used.
 */
package app.capture

import android.annotation.SuppressLint
import android.os.Build
import app.capture.EventKey
import preferences.PreferencesStore

internal class SnapshotStrategyFactory(
    private val liveActivityProvider: Config,
    private val preferencesStore: PreferencesStore
) {
    private val sdkVersion: Int = Build.VERSION.SDK_INT

    @SuppressLint("NewApi")
    fun createStrategy(topView: Boolean): ScreenRequest {
        return if ((topView || preferencesStore.getBoolean(EventKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)) && sdkVersion >= 26) {
            ApiSnapshotStrategy(SnapshotCache(), liveActivityProvider)
        } else {
            PngViewBitmapProvider()
        }
    }
}
