/*
 * Adapts a MemberDetailCallback to a LiveData Observer by forwarding each emitted value to it. The
 * callback does not override equals, so two observers are equal only when they wrap the same
 * callback instance, and hashCode follows that same delegate.
 */
package app.alvinor.member

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MemberDetailObserver(@JvmField val function: MemberDetailCallback) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(arg: Any?) {
        function.invoke(arg)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Observers wrapping the same callback are equal
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
