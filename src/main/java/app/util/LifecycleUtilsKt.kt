package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Run [block] only on Resume
 * - immediately or on resume
 */
fun AppCompatActivity.runWhenResumed(block: () -> Unit) {
    return runWhenStateActivity(this, Lifecycle.State.RESUMED, block)
}

fun Fragment.runWhenResumed(block: () -> Unit) {
    return runWhenStateFragment(this, Lifecycle.State.RESUMED, block)
}

/**
 * Run [block] once the lifecycle has reached [state]
 * - immediately if it already has
 * - otherwise on the first event reaching it, then the observer is removed
 */
private fun runWhenStateActivity(activity: AppCompatActivity, state: Lifecycle.State, block: () -> Unit) { // ktlint-disable fun-size, function-return-type
    // If the lifecycle is already at or past state, block runs now and no observer is registered.
    if (activity.lifecycle.currentState.isAtLeast(state)) {
        block.invoke()
    } else {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Removing the observer after the first match makes block run once, even across
                // later resumes.
                if (event.targetState.isAtLeast(state)) {
                    block()
                    activity.lifecycle.removeObserver(this)
                }
            }
        })
    }
}

/**
 * Same rules as the activity variant, applied to the fragment's lifecycle.
 */
private fun runWhenStateFragment(fragment: Fragment, state: Lifecycle.State, block: () -> Unit) { // ktlint-disable fun-size, function-return-type
    if (fragment.lifecycle.currentState.isAtLeast(state)) {
        block.invoke()
    } else {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.targetState.isAtLeast(state)) {
                    block()
                    fragment.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
