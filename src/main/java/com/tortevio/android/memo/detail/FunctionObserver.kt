/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that forwards every onChanged
 * value to it; equals and hashCode use the wrapped function, so two wrappers of one function
 * compare equal.
 */
package com.tortevio.android.memo.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val kFunction: kotlin.Function1<T, Unit>) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        kFunction.invoke(t)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = kFunction

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
