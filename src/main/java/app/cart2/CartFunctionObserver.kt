/*
 * Adapts a Kotlin function into a LiveData Observer. Because equality follows the wrapped
 * function, two wrappers built around the same function instance count as one observer, so removal
 * can match an earlier registration.
 */
package app.cart2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Forwards every value to the wrapped function; equality and hash follow that function.
class CartFunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> ||
            other !is FunctionAdapter
        ) {
            return false
        }
        // Any Observer that is also a FunctionAdapter matches when both hold the same function
        // delegate.
        return getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
