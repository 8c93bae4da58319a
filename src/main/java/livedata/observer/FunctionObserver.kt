package livedata.observer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A bridge from [Observer] to [Function], forwarding event changes to the given function.
 */
class FunctionObserver<T>(
    private val function: Function1<T?, Unit>,
) : Observer<T>, FunctionAdapter {

    /**
     * A null value is passed to the function unchanged.
     */
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two observers wrapping the same function compare equal, so either can stand for the other
     * when observers are matched, such as on removal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<Unit> = function
}
