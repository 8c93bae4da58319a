/*
 * Enables a filter button only while the app bar it follows is fully collapsed. On the first
 * change reported for an AppBarLayout dependency, an offset listener is registered once. That
 * listener flips the button's enabled state each time the bar moves into or out of the fully
 * collapsed position.
 */
package com.tortevio.product.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.tortevio.ui.bindings.enable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

class FilterButtonBehavior : CoordinatorLayout.Behavior<MaterialButton> {

    /**
     * Last state pushed to the button; it starts false, so nothing changes until the bar first
     * reaches full collapse.
     */
    private var collapsed = false

    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    constructor() : super()
    /**
     * The Context and AttributeSet constructor is the one CoordinatorLayout uses when the behavior
     * is named in a layout file.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: MaterialButton, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: MaterialButton, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            // The listener is registered only once, and later changes of the bar just return.
            if (offsetListener != null) return true
            val listener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                val isCollapsed = (layout.height + verticalOffset) == 0
                // Only a transition updates the button, so repeated offsets in the same state cost
                // nothing.
                if (isCollapsed != collapsed) {
                    collapsed = isCollapsed
                    child.enable(collapsed)
                    child.isEnabled = collapsed
                }
            }
            offsetListener = listener
            dependency.addOnOffsetChangedListener(listener)
            return true
        }
        return false
    }
}
