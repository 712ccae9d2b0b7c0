/*
 * Adapts a one-argument function into a LiveData Observer that passes each changed value to the
 * function. Equality and hashing go through the wrapped function, so two adapters around the same
 * function count as the same observer.
 */
package app.lambdas

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(function: ChangeListenerFunction) : Observer<Any?>,
                                                           FunctionAdapter {
    val function: Function1<Any?, Any?> = function

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
