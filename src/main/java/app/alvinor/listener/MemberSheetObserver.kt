/*
 * Adapts a MemberGroupSheetAction into a LiveData Observer whose onChanged hands each value to the
 * action. Equals and hashCode compare the wrapped action, so observers around one action instance
 * are treated as the same.
 */
package app.alvinor.listener

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MemberSheetObserver(function: MemberGroupSheetAction) : Observer<Any?>, FunctionAdapter {
    val function: (Any?) -> Any? = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
