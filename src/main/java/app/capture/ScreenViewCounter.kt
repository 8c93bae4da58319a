/*
 * Counts views for a fixed set of screen ids and reports when a screen reaches 20 views. The
 * tracker's reset signal is checked only in isThresholdReached, and it clears every count before
 * the read, so that query then returns false.
 */
package app.capture

import app.tracking.ScreenViewTracker

class ScreenViewCounter(
    val screenViewTracker: ScreenViewTracker
) {
    val counts: MutableMap<Int, Int> = mutableMapOf()

    fun increment(screenId: Int) {
        if (screenId in trackedScreenIds) {
            counts[screenId] = (counts[screenId] ?: 0) + 1
        }
    }

    fun isThresholdReached(screenId: Int): Boolean {
        if (screenId !in trackedScreenIds) {
            return false
        }
        if (screenViewTracker.shouldReset()) {
            counts.clear()
            screenViewTracker.reset()
        }
        val count = counts[screenId] ?: return false
        // For example, 19 views gives false and the 20th view gives true.
        return count >= 20
    }

    companion object {
        val trackedScreenIds = listOf(25, 26, 21, 20, 19, 13)
    }
}
