/*
 * Turns a one-argument function into a LiveData Observer that passes each value to it. Equality
 * and hash follow the wrapped function, so two wrappers around one function compare equal.
 */
package app.holder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val f: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = f
    override fun onChanged(value: Any?) {
        f.invoke(value)
    }
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
