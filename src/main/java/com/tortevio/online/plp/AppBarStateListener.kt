/*
 * Turns continuous app bar scroll offsets into three coarse states and calls onStateChanged only
 * when the state differs from the last one seen. Subclasses implement onStateChanged; tracking
 * starts from IDLE, so an initial IDLE offset reports nothing.
 */
package com.tortevio.online.plp

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    private var currentState = AppBarState.IDLE

    abstract fun onStateChanged(
        appBarLayout: AppBarLayout,
        state: AppBarState,
    )

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Offset 0 is expanded; a magnitude reaching totalScrollRange, e.g. -300 with range 300,
        // is collapsed; anything between is IDLE.
        val newState =
            if (verticalOffset == 0) AppBarState.EXPANDED else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) AppBarState.COLLAPSED else AppBarState.IDLE
        updateState(appBarLayout, newState)
    }

    private fun updateState(appBarLayout: AppBarLayout, newState: AppBarState) {
        if (currentState != newState) {
            onStateChanged(appBarLayout, newState)
        }
        currentState = newState
    }

    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE,
    }

}
