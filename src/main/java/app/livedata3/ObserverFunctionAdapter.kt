package app.livedata3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every value to the wrapped function; adapters wrapping the same
 * function are equal.
 */
class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * LiveData.removeObserver can match an observer registered through another adapter instance
     * that wraps the same function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode() =
        functionDelegate.hashCode()

    override fun onChanged(t: Any?) =
        function(t)
}
