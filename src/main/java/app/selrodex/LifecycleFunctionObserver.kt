/*
 * Adapts a one-argument function into a LiveData observer that passes each emitted value to it.
 * Two wrappers count as equal when they hold the same function.
 */
package app.selrodex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleFunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashing both use the wrapped function, so a second wrapper around the same
     * function matches the first one.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

}
