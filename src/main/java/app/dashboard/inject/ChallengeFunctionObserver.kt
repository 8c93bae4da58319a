/*
 * Wraps a plain function as a LiveData Observer and passes each changed value to that function.
 */
package app.dashboard.inject

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChallengeFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(t: T) {
    function.invoke(t)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash follow the wrapped function, so two wrappers around one function compare
   * equal.
   */
  override fun equals(other: Any?): Boolean =
      if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
