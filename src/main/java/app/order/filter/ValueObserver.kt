package app.order.filter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function]; two such observers are equal when they wrap the same function.
 */
class ValueObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Compares only the wrapped functions, so two wrappers of one lambda are interchangeable as
     * observers.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the function so equal observers always share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
