/*
 * Lets AddMemberObserver observe LiveData by forwarding each value to invoke. Equality and hash
 * follow the wrapped observer instance, so another adapter class around the same instance also
 * compares equal.
 */
package app.alvinor.member

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** [AddMemberObserver] adapted to a LiveData [Observer]. */
class AddMemberObserverAdapter(
    private val function: AddMemberObserver,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
