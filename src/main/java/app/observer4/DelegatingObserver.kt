/*
 * Adapts a Kotlin function into a LiveData Observer and passes each changed value to that
 * function. Equality and hash both follow the wrapped function, so two adapters of one function
 * count as one observer.
 */
package app.observer4

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DelegatingObserver(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    // Equal to any observer adapter wrapping the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    /**
     * Uses the delegate's hash, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
