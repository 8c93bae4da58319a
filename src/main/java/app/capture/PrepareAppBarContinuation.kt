/*
 * Expands the app bar instantly, then shrinks the coordinator view by the distance it moved and
 * scrolls it back by that much; returns its original height and weak references.
 */
package app.capture

import android.view.View
import app.capture.AppBarScrollTracker.AppBarScrollState as AppBarState
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference

internal suspend fun prepareAppBar(appBar: AppBarLayout, coordinatorLayout: View): AppBarState {
    val appBarState = AppBarState(
        WeakReference(appBar),
        WeakReference(coordinatorLayout),
        coordinatorLayout.layoutParams.height
    )
    val startY = coordinatorLayout.y
    appBar.setExpanded(true, false)
    awaitLayout(appBar)
    val finalY = coordinatorLayout.y
    val scrollDelta = (finalY - startY).toInt()

    // Shrink the view by the distance it moved.
    val params = coordinatorLayout.layoutParams
    params.height = coordinatorLayout.height - scrollDelta
    coordinatorLayout.layoutParams = params

    // Waits for the new height to be laid out before scrolling.
    awaitLayout(coordinatorLayout)
    coordinatorLayout.scrollBy(0, scrollDelta)

    return appBarState
}
