/*
 * Adapts a one-argument lambda to a LiveData Observer that passes each onChanged value straight to
 * it.
 */
package app.hilt.cgu

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverWrapper<in T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same lambda compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
