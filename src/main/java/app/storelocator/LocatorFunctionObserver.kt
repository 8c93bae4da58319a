/*
 * Adapts a function into a LiveData Observer that passes each value to it. Equality and hash come
 * from the wrapped function, so two wrappers of one function compare equal.
 */
package app.storelocator

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer which call the given function when new values are received.
 */
internal class LocatorFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
  FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  /**
   * Matches any Observer that is also a FunctionAdapter, not only this class.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
      && functionDelegate == other.functionDelegate

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
