/*
 * Turns a one-argument function into a LiveData Observer; onChanged forwards every value to that
 * function.
 */
package ui.account

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal to any Observer FunctionAdapter holding the same function, so hashCode is taken from
     * that function too.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
