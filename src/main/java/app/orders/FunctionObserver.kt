/*
 * Wraps a plain function as a LiveData Observer that calls the function with each value. It
 * compares equal to any Observer that wraps the same function delegate.
 */
package app.orders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()

  override fun onChanged(value: T) {
    function(value)
  }
}
