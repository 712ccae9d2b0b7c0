/*
 * Adapts a PelteVanCallback into a lifecycle Observer that passes each value on to it; equals and
 * hashCode use the wrapped function, so two wrappers of the same callback compare equal.
 */
package peltevan.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

import kotlin.Function1

class FunctionObserver(function: PelteVanCallback): Observer<Any?>, FunctionAdapter {
    val function: Function1<Any?, Unit> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }
    override fun getFunctionDelegate() = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
