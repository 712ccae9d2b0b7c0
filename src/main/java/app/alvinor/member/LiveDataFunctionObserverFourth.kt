package app.alvinor.member

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a AlvinorSettingCollectionByGroupCallback; wrappers around the same callback instance are
 * equal, because equals compares the wrapped function.
 */
class LiveDataFunctionObserverFourth(function: AlvinorSettingCollectionByGroupCallback) :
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
