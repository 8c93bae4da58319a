package app.util

import androidx.appcompat.app.c_2
import androidx.fragment.app.p_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Run [block] only on Resume
 * - immediately or on resume
 */
fun c_2.runWhenResumed(block: () -> Unit) {
    return runWhenStateActivity(this, Lifecycle.State.RESUMED, block)
}

fun p_2.runWhenResumed(block: () -> Unit) {
    return runWhenStateFragment(this, Lifecycle.State.RESUMED, block)
}

/**
 * Run [block] once the lifecycle has reached [state]
 * - immediately if it already has
 * - otherwise on the first event reaching it, then the observer is removed
 */
private fun runWhenStateActivity(activity: c_2, state: Lifecycle.State, block: () -> Unit) { // ktlint-disable fun-size, function-return-type
    // If the lifecycle is already at or past state, block runs now and no observer is registered.
    if (activity.lifecycle.b().isAtLeast(state)) {
        block.invoke()
    } else {
        activity.lifecycle.a(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removing the observer after the first match makes block run once, even across
                // later resumes.
                if (event.k().isAtLeast(state)) {
                    block()
                    activity.lifecycle.d(this)
                }
            }
        })
    }
}

/**
 * Same rules as the activity variant, applied to the fragment's lifecycle.
 */
private fun runWhenStateFragment(fragment: p_2, state: Lifecycle.State, block: () -> Unit) { // ktlint-disable fun-size, function-return-type
    if (fragment.lifecycle.b().isAtLeast(state)) {
        block.invoke()
    } else {
        fragment.lifecycle.a(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.k().isAtLeast(state)) {
                    block()
                    fragment.lifecycle.d(this)
                }
            }
        })
    }
}
