package app.onboarding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function]; two such observers are equal when they wrap the same function.
 */
class ChangeObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers are equal when they hold the same function, whatever wrapper class created
     * them.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Based on the function's hash, matching the rule in equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
