/*
 * Forwards every value a LiveData emits to block, observing under owner so delivery follows that
 * lifecycle.
 */
package com.tortevio.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.observe(owner) { block(it) }
