/*
 * Lets a DeleteMemberSheetAction observe LiveData by passing each emitted value to it. Equality
 * and hashing defer to the action, so two observers around one action instance are equal.
 */
package app.alvinor.listener

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DeleteMemberObserver(function: DeleteMemberSheetAction) : Observer<Any?>, FunctionAdapter {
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
