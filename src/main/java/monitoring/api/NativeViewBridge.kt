/*
 * Declares view checks for the runtime: whether a view is ignored or attached, its ViewInfo,
 * snapshot capture, and recording a view with a ReplayItem.
 */
package monitoring.api

import android.graphics.Rect
import android.view.View
import monitoring.replay.ReplayItem
import monitoring.snapshot.ChildView

/**
 * Bridge that exposes View helpers for the monitoring runtime.
 */
internal interface NativeViewBridge {
    fun isIgnored(view: View): Boolean

    fun getViewInfo(view: View): ViewInfo

    fun isAttached(view: View): Boolean

    /**
     * The caller supplies a function that turns a Rect into a String, and the result may be null.
     */
    fun captureSnapshot(
        view: View,
        clipToParent: Boolean,
        bitmapProvider: (Rect) -> String,
    ): ChildView?

    fun recordNativeView(
        view: View,
        nativeViewLight: ReplayItem,
        isSnapshotFromSrEnabled: Boolean,
    )
}
