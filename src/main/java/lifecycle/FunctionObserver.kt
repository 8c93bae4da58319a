/*
 * Wraps a Kotlin function as a LiveData Observer that also exposes the function through
 * FunctionAdapter. Equality and hash code come from that function, so two wrappers around the same
 * function are equal.
 */
package lifecycle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T?) = function.invoke(t)

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, not only this class, so equality
        // rests solely on the wrapped function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
