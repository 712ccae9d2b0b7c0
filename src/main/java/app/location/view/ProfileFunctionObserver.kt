/*
 * Turns a function into a LiveData Observer that invokes it with each emitted value.
 */
package app.location.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ProfileFunctionObserver(val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so separate wrappers of one function are
        // treated as the same observer.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
