/*
 * Wraps a lambda as a LiveData Observer that hands each new value to that lambda.
 */
package loyalty.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function instance
     * match, while an observer that is not a FunctionAdapter never does.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*>) {
            if (other !is FunctionAdapter) {
                return false
            }

            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate() = function
}
