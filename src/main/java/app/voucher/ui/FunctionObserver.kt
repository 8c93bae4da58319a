package app.voucher.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer delegating to a function; two observers are equal when they wrap the same function
class FunctionObserver<T>(private val function : (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality compares the wrapped functions, so removeObserver with a new wrapper around the
     * same function matches the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the same delegate as equals so equal observers hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
