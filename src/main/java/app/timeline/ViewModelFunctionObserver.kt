/*
 * Adapts a LambdaDispatcher into a LiveData observer that invokes it with each emitted value.
 * Equality and hash use the dispatcher, so two wrappers around one dispatcher match.
 */
package app.timeline

import androidx.lifecycle.Observer
import com.bravemex.android.revamp.viewmodel.LambdaDispatcher
import kotlin.jvm.internal.FunctionAdapter

class ViewModelFunctionObserver(private val observable: LambdaDispatcher) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = observable

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(o: Any?) {
        observable(o)
    }
}
