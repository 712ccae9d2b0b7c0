/*
 * Observes LiveData for an AlvinorSearchHandler, passing each value to the handler's invoke.
 */
package app.download

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SearchLiveDataObserver(handler: AlvinorSearchHandler) : Observer<Any?>, FunctionAdapter {
    /**
     * The handler is stored as a plain function, so equality and hashing follow the handler
     * instance, and two observers over the same handler compare equal.
     */
    val func: Function1<Any?, Unit> = handler

    public override fun getFunctionDelegate(): Function<*> =
        func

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
