/*
 * Adapts an AlvinorMemberStatusHandler to an Observer and forwards each emitted value to it.
 * Equality and hashing follow the wrapped function, so two wrappers of one handler compare equal.
 */
package app.ui.binding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DelegatingObserver(function: AlvinorMemberStatusHandler) : Observer<Any?>,
    FunctionAdapter {

    val function: (Any?) -> Unit = function

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
