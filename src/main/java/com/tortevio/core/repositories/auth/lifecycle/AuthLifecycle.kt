package com.tortevio.core.repositories.auth.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tortevio.core.repositories.auth.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AuthLifecycle(private val authRepository: AuthRepository) : LifecycleObserver {

    var statusListener: ((Boolean) -> Unit)? = null

    private lateinit var coroutineScope: CoroutineScope

    /**
     * Notify the status listener of the current connection state
     */
    private fun notifyStatus() {
        statusListener?.invoke(authRepository.isLoggedIn())
    }


    /**
     * Start observing the auth status when the life cycle
     * has been created
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Main.immediate runs the listener on the main thread, without re-dispatching when already
        // there.
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        // Notify the listener on every auth status change
        coroutineScope.launch {
            // The emitted value is ignored; each change re-reads isLoggedIn() so the listener gets
            // a Boolean.
            authRepository.getStatusSource().getFlow().collect {
                notifyStatus()
            }
        }
    }


    /**
     * Cancel the auth status observation when the life cycle
     * has been destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        coroutineScope.cancel()
    }

}
