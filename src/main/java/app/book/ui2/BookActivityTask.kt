/*
 * A Runnable whose task type chooses the work done on the activity: 0 hands off to BookActivity's
 * handleTask, and any other value hides the scroll container.
 */
package app.book.ui2

import com.bravemex.android.revamp.ui.edisi.book.BookActivity

// Runnable yang dijadwalkan untuk BookActivity
class BookActivityTask(
    val activity: BookActivity,
    val taskType: Int,
) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> BookActivity.Companion.handleTask(activity)
            else -> activity.binding.scrollContainer.hide()
        }
    }
}
