/*
 * Wraps a lambda as a lifecycle Observer that passes each value to it. equals and hashCode come
 * from the wrapped function, so two wrappers around the same lambda compare equal.
 */
package app.account.di

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFun = this.functionDelegate
        // other must be both an Observer and a FunctionAdapter. Anything else is unequal, even if
        // it wraps the same function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            thisFun == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
