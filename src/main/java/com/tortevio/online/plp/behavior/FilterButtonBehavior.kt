/*
 * Ties a MaterialButton to an AppBarLayout in a CoordinatorLayout. The first dependent-view change
 * attaches one offset listener to the app bar. From then on, the listener animates the button and
 * flips its enabled state each time the bar enters or leaves the fully collapsed position. The
 * collapsed flag persists between callbacks, so work happens only on those transitions.
 */
package com.tortevio.online.plp.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.ui.extensions.animateTranslationAndAlpha

class FilterButtonBehavior(
    context: Context? = null,
    attrs: AttributeSet? = null,
) : CoordinatorLayout.Behavior<MaterialButton>(context, attrs) {
    /**
     * Last state the listener acted on. It starts false, so an expanded bar at first attach
     * changes nothing, and the first collapsed offset triggers the show.
     */
    private var collapsed = false

    /**
     * Set once the listener is attached, so later layout passes do not add a second listener.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    override fun layoutDependsOn(parent: CoordinatorLayout, child: MaterialButton, dependency: View) =
        dependency is AppBarLayout

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: MaterialButton,
        dependency: View,
    ): Boolean =
        if (dependency is AppBarLayout) {
            // Shows and enables the button only while the app bar is fully collapsed
            if (offsetListener == null) {
            val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val collapsedVertical = appBarLayout.height + verticalOffset == 0

                // Skipping equal states avoids restarting the animation on every scroll pixel.
                if (collapsedVertical != collapsed) {
                    collapsed = collapsedVertical
                    child.animateTranslationAndAlpha(collapsed)
                    child.isEnabled = collapsed
                }
            }
            offsetListener = listener
            dependency.addOnOffsetChangedListener(listener)
            }
            true
        } else {
            false
        }
}
