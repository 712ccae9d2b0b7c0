/*
 * Adapts a MultiCaseCallback, held as an (Any?) -> Any? function, to a LiveData Observer that
 * forwards every change and discards the function's return value. Equality and hash code follow
 * the wrapped function, so wrappers of the same callback are equal.
 */
package app.bookpublisher.ui

import androidx.lifecycle.Observer
import app.callbacks2.MultiCaseCallback
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserverTwo(function: MultiCaseCallback) : Observer<Any?>, FunctionAdapter {

    @JvmField
    val function: (Any?) -> Any? = function

    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            this.getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
