/*
 * Adapts a nullable-argument lambda into a LiveData Observer and forwards each change to that
 * lambda. Equality and hashing come from the wrapped function, so two wrappers around the same
 * function instance compare equal.
 */
package app.loyalty.link

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(value: T?) = function(value)

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can match; a plain Observer
        // is never equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
