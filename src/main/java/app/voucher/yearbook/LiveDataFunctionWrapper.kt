/*
 * Wraps a MultiCaseCallback as a LiveData Observer that forwards every change to it. Because
 * equals and hashCode compare the wrapped callback, another wrapper built around the same callback
 * is treated as equal.
 */
package app.voucher.yearbook

import androidx.lifecycle.Observer
import app.callbacks2.MultiCaseCallback
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionWrapper(private val function: MultiCaseCallback) :
    Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
