/*
 * Adapts a Kotlin function into a LiveData Observer that passes each new value to that function.
 * equals and hashCode follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package app.ui.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function1<Any?, Unit> = function

    override fun onChanged(t: Any?) = function.invoke(t)

    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                &&
                other is FunctionAdapter
                &&
                function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
