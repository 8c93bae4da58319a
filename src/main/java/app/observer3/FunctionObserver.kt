/*
 * Adapts a Kotlin function to a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers of one lambda compare equal.
 */
package app.observer3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T : Any>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean =
        when {
            // Only another Observer that also exposes a function delegate can match.
            other !is Observer<*> -> false
            other !is FunctionAdapter -> false
            else -> getFunctionDelegate() == other.getFunctionDelegate()
        }

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
