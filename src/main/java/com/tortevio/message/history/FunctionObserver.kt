/*
 * Wraps an (Any?) -> Unit lambda as a LiveData Observer that passes every value to it.
 */
package com.tortevio.message.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function:(Any?)->Unit):Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * It counts as equal to any FunctionAdapter observer that wraps the same function, so two
     * wrappers around one lambda instance match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
