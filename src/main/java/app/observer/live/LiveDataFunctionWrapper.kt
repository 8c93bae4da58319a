/*
 * Turns a lambda into a LiveData Observer that forwards each value to it.
 */
package app.observer.live

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate;
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
