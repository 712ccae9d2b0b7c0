/*
 * Adapts a Kotlin lambda to a lifecycle Observer that equals, and hashes like, any Observer
 * FunctionAdapter wrapping the same function, so separate wrappers of one lambda count as one
 * observer.
 */
package app.subscription

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = callback
}
