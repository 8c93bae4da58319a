/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function. Two wrappers of the same lambda therefore compare equal, so removal by a fresh wrapper
 * can match.
 */
package app.livedata2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(value: T) {
            return function.invoke(value)
        }

        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
    }
