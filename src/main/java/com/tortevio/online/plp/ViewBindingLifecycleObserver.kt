/*
 * Clears the delegate's cached binding when the observed view lifecycle is destroyed, so the next
 * read inflates anew.
 */
package com.tortevio.online.plp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewBindingLifecycleObserver(
    private val delegate: ViewBindingDelegate
): DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        delegate.setBinding(null)
    }
}
