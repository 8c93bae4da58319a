/*
 * Wraps a one-argument lambda as a LiveData Observer and exposes the lambda as its function
 * delegate.
 */
package ui.livedata

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Forwards each value to the wrapped function; equality follows that function.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is a FunctionAdapter with the same delegate matches, even one of another
     * class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
