/*
 * Turns a function into a LiveData observer that hands every emitted value straight to it.
 */
package app.book.listing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class BookPublisherObserver(
  val `receiver`: (Any?) -> Any
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = `receiver`

  override fun onChanged(value: Any?) {
    `receiver`.invoke(value)
  }

  /**
   * Equality and the hash both come from the wrapped function, so wrappers of one function match.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
