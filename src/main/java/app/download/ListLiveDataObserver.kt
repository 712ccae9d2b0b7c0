/*
 * Wraps a one-argument function as a LiveData Observer, so every emitted value is handed to that
 * function.
 */
package app.download

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ListLiveDataObserver(val func: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> = func

    /**
     * Identity is taken from the wrapped function, so equals and hashCode agree for wrappers
     * sharing one function.
     */
    public override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) false else functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    public override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(value: Any?) {
        func.invoke(value)
    }
}
