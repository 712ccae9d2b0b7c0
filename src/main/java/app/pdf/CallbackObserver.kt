/*
 * Wraps a lambda as a lifecycle Observer. Equality and hashing go through the wrapped lambda, so
 * two wrappers around the same function count as the same observer.
 */
package app.pdf

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = this.callback
    override fun onChanged(value: Any?) {
        this.callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate is compared by that delegate alone.
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
