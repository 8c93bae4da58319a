/*
 * Ties a coroutine Job to a LifecycleOwner. On ON_DESTROY the observer cancels the job, then runs
 * the supplied callback, then unregisters itself from the owner's lifecycle. The cancellation
 * cause is a ChangingConfigurationsException when the hosting activity is changing configurations,
 * and the default cause otherwise.
 */
package com.caldetia.peko

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

internal class LifecycleOwnerScopeObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val job: Job,
    private val onDestroyAction: () -> Unit,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isHostChangingConfigurations) {
            job.cancel(ChangingConfigurationsException())
        } else {
            job.cancel()
        }
        onDestroyAction.invoke()
        // Unregistering comes after cancellation and the callback, so the observer is removed only
        // once both have run.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    // true if the lifecycle owner is an activity, or a fragment whose activity, that is changing configurations
    private val isHostChangingConfigurations: Boolean
        get() {
            // A fragment with no attached activity counts as not changing configurations.
            return when (lifecycleOwner) {
                is Activity -> lifecycleOwner.isChangingConfigurations
                is Fragment -> lifecycleOwner.activity?.isChangingConfigurations == true
                else -> false
            }
        }
}
