/*
 * Adapts CollectionDetailHandler to a LiveData Observer, passing each emitted value through
 * unchanged.
 */
package app.download

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DetailObserver(
    private val handler : CollectionDetailHandler
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers around the same handler are equal and hash alike, so they count as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        handler.invoke(t)
    }
}
