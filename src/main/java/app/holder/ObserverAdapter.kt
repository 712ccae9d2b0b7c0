/*
 * Turns an RxCallbackHandler into a LiveData Observer that passes each value to it. Equality and
 * hash follow the wrapped handler, so two wrappers around one handler compare equal.
 */
package app.holder

import androidx.lifecycle.Observer
import app.pdf.RxCallbackHandler
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val f: RxCallbackHandler) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = f
    override fun onChanged(value: Any?) {
        f.invoke(value)
    }
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
