/*
 * Extension helpers that lay a full-screen GenericView over a parent view for an activity, a
 * bottom sheet fragment or a binding fragment. Each show function first detaches the overlay the
 * host already holds in its genericView field. It then creates a new one, adds it at match-parent
 * size, runs the optional layout callback, renders the data and stores the new view back in the
 * field. Detach removes the view from the parent it is given, so show and detach must use the same
 * parent for the old overlay to leave the screen.
 */
package com.tortevio.core

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

fun BaseUpdateActivity.detachActivityView(parent: ViewGroup) {
    this@detachActivityView.genericView?.let { parent.removeView(it) }
    this@detachActivityView.genericView = null
}

fun BaseBottomSheetFragment.detachFragmentView(customParent: ViewGroup) {
    this@detachFragmentView.genericView?.let { customParent.removeView(it) }
    this@detachFragmentView.genericView = null
}

/**
 * The default parent is the fragment's root view, so this must run while that view exists and is a
 * ViewGroup, or the cast throws.
 */
fun BaseBindingFragment.detachViewHostView(customParent: ViewGroup = view as ViewGroup) {
    this@detachViewHostView.genericView?.let { customParent.removeView(it) }
    this@detachViewHostView.genericView = null
}

fun BaseUpdateActivity.showInActivity(data: GenericData, parent: ViewGroup, customLayoutInitializer: ((ConstraintLayout) -> Unit)? = null) {
    detachActivityView(parent)
    val newGenericView = GenericView(this)
    // A freshly built view has no parent, so it is added on top of the existing children.
    if (newGenericView.parent == null) {
        parent.addView(
            newGenericView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    } else {
        parent.bringChildToFront(newGenericView)
    }
    customLayoutInitializer?.invoke(newGenericView)
    newGenericView.renderFullScreen(data)
    genericView = newGenericView
}
fun BaseBottomSheetFragment.showInFragment(data: GenericData, customParent: ViewGroup, customLayoutInitializer: ((ConstraintLayout) -> Unit)? = null) {
    detachFragmentView(customParent)
    val newGenericView = GenericView(requireContext())
    if (newGenericView.parent == null) {
        customParent.addView(
            newGenericView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    } else {
        customParent.bringChildToFront(newGenericView)
    }
    customLayoutInitializer?.invoke(newGenericView)
    newGenericView.renderFullScreen(data)
    genericView = newGenericView

}
fun BaseBindingFragment.showInViewHost(data: GenericData, customParent: ViewGroup = view as ViewGroup, customLayoutInitializer: ((ConstraintLayout) -> Unit)? = null) {
    detachViewHostView(customParent)
    val newGenericView = GenericView(requireContext())
    if (newGenericView.parent == null) {
        customParent.addView(
            newGenericView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    } else {
        customParent.bringChildToFront(newGenericView)
    }
    customLayoutInitializer?.invoke(newGenericView)
    newGenericView.renderFullScreen(data)
    genericView = newGenericView
}
