package app.capture

import android.view.View
import app.capture.AppBarScrollTracker.AppBarScrollState
import com.google.android.material.appbar.AppBarLayout

/**
 * Sets the view's height to the app bar's recorded scroll offset, then collapses the bar.
 */
internal class ResetAppBarCoroutine(
    private val view: View,
    private val appBarState: AppBarScrollState,
    private val appBarLayout: AppBarLayout
) {
    suspend fun run() {
        view.layoutParams.height = appBarState.scrollY
        // Reassigning layoutParams requests a new layout, so the height change takes effect.
        view.layoutParams = view.layoutParams
        // Collapse the app bar without animation, then wait for the view to be laid out again.
        appBarLayout.setExpanded(false, false)
        awaitLayout(view)
    }
}
