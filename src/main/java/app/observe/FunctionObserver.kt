package app.observe

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to a function.
 * Two instances are equal when they wrap the same function.
 *
 * @see Observer
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return when {
            other !is Observer<*> -> false
            // Any Observer that is also a FunctionAdapter can match, so two wrappers of one
            // function are equal.
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    /** return the function delegate used for equality check */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Same delegate as equals, keeping equal wrappers' hashes equal.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
