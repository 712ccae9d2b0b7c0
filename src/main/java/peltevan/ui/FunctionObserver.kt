package peltevan.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

import L5.c_2

/**
 * Wraps the callback as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers around the same callback compare equal.
 */
class FunctionObserver(function: PelteVanCallback): Observer<Any?>, FunctionAdapter {
    val function: c_2<Any?, Unit> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }
    override val functionDelegate
        get() = function
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
