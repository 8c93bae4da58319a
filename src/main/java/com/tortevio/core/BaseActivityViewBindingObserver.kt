/*
 * Observes a lifecycle and, on destroy, calls clearActivityBinding with null for both arguments.
 */
package com.tortevio.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BaseActivityViewBindingObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        clearActivityBinding(null, null)
    }
}
