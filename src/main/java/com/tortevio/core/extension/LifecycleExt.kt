package com.tortevio.core.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Perform an operation once the lifecycle owner reaches RESUMED state. NOTE: This executes the block once and removes the lifecycle observer
 */
fun AppCompatActivity.whenActivityResumed(block: () -> Unit) = whenActivityStateReached(
    Lifecycle.State.RESUMED,
    block
)

/**
 * Perform an operation once the lifecycle owner reaches RESUMED state. NOTE: This executes the block once and removes the lifecycle observer
 */
fun Fragment.whenFragmentResumed(block: () -> Unit) = whenFragmentStateReached(
    Lifecycle.State.RESUMED,
    block
)

/**
 * Perform an operation once the lifecycle owner reaches the requested state. NOTE: This executes the block once and removes the lifecycle observer
 */
private fun AppCompatActivity.whenActivityStateReached(
    state: Lifecycle.State,
    block: () -> Unit
) {
    // If the owner is already at or past the state, the block runs now, synchronously, and no
    // observer is added.
    if (lifecycle.currentState.isAtLeast(state)) {
        block()
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // targetState is the state being entered. The first event that reaches the
                // requested state runs the block, then the observer removes itself so the block
                // never runs twice.
                if (event.targetState.isAtLeast(state)) {
                    block()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}

/**
 * Perform an operation once the lifecycle owner reaches the requested state. NOTE: This executes the block once and removes the lifecycle observer
 */
private fun Fragment.whenFragmentStateReached(
    state: Lifecycle.State,
    block: () -> Unit
) {
    // This uses the fragment's own lifecycle, not its view lifecycle. It behaves the same as the
    // activity version.
    if (lifecycle.currentState.isAtLeast(state)) {
        block()
    } else {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.targetState.isAtLeast(state)) {
                    block()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
