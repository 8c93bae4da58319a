/*
 * Observes a lifecycle and, on destroy, calls clearFragmentBinding with null for both arguments.
 */
package com.tortevio.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BaseFragmentViewBindingObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        clearFragmentBinding(null, null)
    }
}
