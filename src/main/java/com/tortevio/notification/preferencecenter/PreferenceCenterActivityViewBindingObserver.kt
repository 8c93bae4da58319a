/*
 * Lifecycle observer that calls PreferenceCenterActivityBinding.bind with two null arguments when
 * its owner is destroyed.
 */
package com.tortevio.notification.preferencecenter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PreferenceCenterActivityViewBindingObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        PreferenceCenterActivityBinding.bind(null, null)
    }
}
