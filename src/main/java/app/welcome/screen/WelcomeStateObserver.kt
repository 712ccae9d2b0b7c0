/*
 * Wraps a function as a LiveData observer that forwards every value to it.
 */
package app.welcome.screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class WelcomeStateObserver(
  val `receiver`: (Any?) -> Any
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = `receiver`

  override fun onChanged(value: Any?) {
    `receiver`.invoke(value)
  }

  /**
   * Equality and hashing both follow the wrapped function, so two wrappers of the same function
   * count as one observer.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    if (other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }

}
