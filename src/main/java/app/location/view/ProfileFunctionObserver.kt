package app.location.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ProfileFunctionObserver(val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = delegate

    /**
     * Equality and hash follow the wrapped lambda, so two wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
