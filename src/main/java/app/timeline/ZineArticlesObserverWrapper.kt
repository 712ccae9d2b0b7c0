/*
 * Adapts a plain callback into a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers of the same callback count as the same observer.
 */
package app.timeline

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ZineArticlesObserverWrapper(
    private val delegate: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?)
            = other is Observer<*>
            && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = delegate.invoke(value)
}
