package app.ui.observer

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * [LiveData] observer which call the given [function] implementation when new values are received.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

  /**
   * Exposes the wrapped lambda. Two wrappers around the same function then compare equal, so a
   * fresh wrapper matches one already registered.
   */
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  /**
   * Compare the given [other] observer with the current one.
   * If [other] is an [Observer] and a [FunctionAdapter] and both observers have the same [functionDelegate], it returns true
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
      && functionDelegate == other.functionDelegate

  /**
   * Hashes only the delegate, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
