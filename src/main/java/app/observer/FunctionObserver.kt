/*
 * Wraps a plain function as a LiveData Observer and forwards each changed value to it. Wrappers
 * around the same function count as the same observer.
 */
package app.observer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit,
): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashes the wrapped function so that hash-based collections agree with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
