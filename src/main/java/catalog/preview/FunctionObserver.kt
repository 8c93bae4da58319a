/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function. Two
 * wrappers around the same function therefore count as one observer.
 */
package catalog.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(o: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when its delegate is equal, not only
        // another FunctionObserver.
        return if (o is Observer<*> && o is FunctionAdapter)
            this.getFunctionDelegate() == o.getFunctionDelegate()
        else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
