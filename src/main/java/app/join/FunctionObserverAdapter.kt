/*
 * Adapts a JoinAlvinorInputCallback into a lifecycle Observer that forwards each value to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same callback
 * count as equal.
 */
package app.join

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(callback: JoinAlvinorInputCallback) : Observer<Any?>, FunctionAdapter {
    val function: (Any?) -> Unit = callback

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter) &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
