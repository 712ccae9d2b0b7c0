/*
 * Wraps a one-argument function as a LiveData Observer and discards its return value. Equality and
 * hash code follow the wrapped function, so two adapters around the same function count as one
 * observer.
 */
package app.book.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Class adapter untuk observer
class FunctionObserverAdapter(val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && 
               this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
