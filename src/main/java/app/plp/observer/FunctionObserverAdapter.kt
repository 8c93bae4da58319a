/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it. Equality and
 * hashCode follow the wrapped function, so separate wrappers of one function count as equal.
 */
package app.plp.observer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T> constructor(private val function: Function1<T,
        Unit>) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Accepts any Observer that also implements FunctionAdapter, not only this class.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
