/*
 * Lets UpdateProfileObserver observe LiveData by forwarding each value to invoke. Equality and
 * hash follow the wrapped observer instance, so a second adapter built around the same observer
 * equals the first.
 */
package app.alvinor.member

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** [UpdateProfileObserver] adapted to a LiveData [Observer]. */
class UpdateProfileObserverAdapter(
    private val function: UpdateProfileObserver,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
