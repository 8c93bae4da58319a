/*
 * Lets a plain function act as a LiveData Observer, with equality and hash tied to the wrapped
 * function, so observers built around the same function instance compare equal.
 */
package app.observer6

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Forwards every value to the wrapped function; equality and hash follow that function.
class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Returns false for anything that is not both an Observer and a FunctionAdapter; otherwise
        // the function delegates are compared.
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else getFunctionDelegate() == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
