/*
 * Adapts a function into a LiveData Observer that forwards every new value to that function.
 */
package app.dashboard.inject

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DashboardFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(t: T) {
    function.invoke(t)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Matches any Observer that is also a FunctionAdapter with an equal delegate, and hashCode uses
   * the same delegate.
   */
  override fun equals(other: Any?): Boolean =
      if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
