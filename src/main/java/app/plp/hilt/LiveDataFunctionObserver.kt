/*
 * Wraps a Kotlin function as a LiveData Observer. Its equality and hash come from the wrapped
 * function, so two wrappers of the same function instance compare equal.
 */
package app.plp.hilt

import androidx.lifecycle.Observer

class LiveDataFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean = if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
        getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: T) = function(value)
}
