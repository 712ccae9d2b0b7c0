package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Block that asks the registrar of this [NewspaperView] for its status and returns the result.
 */
fun NewspaperView.requestStatus(): suspend CoroutineScope.() -> Any? = {
   registrar.fetchStatus()
}
