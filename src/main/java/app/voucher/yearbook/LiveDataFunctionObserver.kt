/*
 * A LiveData Observer that passes each emitted value to a plain function. Equality and the hash
 * code go by that function, so separate wrappers around one function match when an observer is
 * looked up.
 */
package app.voucher.yearbook

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver(private val function: (Any?) -> Any?) :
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
