/*
 * Adapts a plain Kotlin function to an androidx Observer and forwards each changed value
 * unchanged; hashCode follows the function so it agrees with equals.
 */
package app.beltalix.ui

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
