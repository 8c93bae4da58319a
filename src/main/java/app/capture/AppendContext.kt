/*
 * Carries scroll container bounds, initial offset, snapshot count and first/last snapshot flags.
 */
package app.capture

import android.graphics.Rect

internal data class AppendContext(
    val scrollContainerRect: Rect,
    val initialOffset: Int,
    val numberOfSnapshots: Int,
    val isFirstSnapshot: Boolean,
    val isLastSnapshot: Boolean,
)
