/*
 * Wraps a one-argument function as a LiveData Observer. Its equality and hash follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package ui.alvinor.queue

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionalObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(obj: Any?): Boolean = obj is Observer<*> && obj is FunctionAdapter && functionDelegate == obj.functionDelegate

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
