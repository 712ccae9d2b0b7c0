/*
 * Wraps a one-argument function as a LiveData observer. Equality and hash follow the wrapped
 * function, so separate wrappers around one function are treated as the same observer.
 */
package app.timeline

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val observable: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = observable

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * The unchecked cast requires the wrapped function to accept whatever value is emitted.
     */
    override fun onChanged(o: Any?) {
        (observable as Function1<Any?, Unit>).invoke(o)
    }

}
