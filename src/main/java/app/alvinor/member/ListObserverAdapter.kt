package app.alvinor.member

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Equality and hash follow the wrapped AlvinorListObserver, so adapters around the same instance
 * are one observer.
 */
class ListObserverAdapter(
    val function: AlvinorListObserver,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*>) false
        else if (other !is FunctionAdapter) false
        else getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Matches equals, which compares the wrapped delegates.
     */
    override fun hashCode(): Int = function.hashCode()
}
