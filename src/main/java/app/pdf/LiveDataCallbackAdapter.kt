/*
 * Wraps a ThumbnailCallback as a LiveData Observer that passes each emitted value to it; equality
 * and hash come from the wrapped function, so two adapters over the same callback compare equal.
 */
package app.pdf

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataCallbackAdapter(callback: ThumbnailCallback) : Observer<Any?>, FunctionAdapter {

    val callback: (Any?) -> Any? = callback

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
