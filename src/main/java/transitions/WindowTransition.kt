package transitions

import android.transition.Fade

/**
 * Fades the window content while the status and navigation bar backgrounds stay in place.
 */
class WindowTransition : Fade() {
    init {
        excludeTarget(android.R.id.statusBarBackground, true)
        excludeTarget(android.R.id.navigationBarBackground, true)
    }
}
