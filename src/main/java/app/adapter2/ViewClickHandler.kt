/*
 * Wraps a no-argument action as a one-argument click callback. Mode 1 returns the action's result,
 * and every other mode casts the argument to View and returns Unit.
 */
package app.adapter2

import android.view.View

class ViewClickHandler(
    private val mode: Int,
    private val action: () -> Any?
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        return when (mode) {
            0 -> {
                view as View
                action()
                Unit
            }

            1 -> action()

            else -> {
                view as View
                action()
                Unit
            }
        }
    }
}
