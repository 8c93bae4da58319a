/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same function instance compare equal and either can stand for the other.
 */
package app.filter

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val func: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        func(value)
    }

    override fun getFunctionDelegate(): Function<*> = func

    override fun equals(other: Any?): Boolean {
        if (!(other is Observer<*> && other is FunctionAdapter)) return false

        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
