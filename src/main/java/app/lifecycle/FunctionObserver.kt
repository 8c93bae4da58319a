/*
 * Adapts a one-argument Kotlin function to an androidx Observer. Equality and hash come from
 * getFunctionDelegate, so any Observer implementing FunctionAdapter with the same delegate
 * compares equal.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function.
class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = this.function
}
