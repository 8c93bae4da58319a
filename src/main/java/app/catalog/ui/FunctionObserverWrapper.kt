/*
 * Adapts a plain Kotlin function into a LiveData Observer whose identity follows the wrapped
 * function, so separate wrappers of one function act as the same observer.
 */
package app.catalog.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Matches equals: equal wrappers share the function's hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
