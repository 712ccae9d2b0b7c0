package app.alvinor.member

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a AlvinorSettingCollectionCallback; two wrappers built on the same callback instance
 * compare equal, since equality goes by the function.
 */
class LiveDataFunctionObserverThird(function: AlvinorSettingCollectionCallback) :
    Observer<Any?>, FunctionAdapter {

    val function: Function1<Any?, Unit> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
