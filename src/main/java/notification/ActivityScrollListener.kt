package notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bravemex.android.revamp.ui.notification.NotificationActivity

/**
 * Scrolling of the notification list: the back-to-top button shows once the first row has left
 * the screen.
 */
class ActivityScrollListener(
    private val activity: NotificationActivity,
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (layoutManager as? StaggeredGridLayoutManager)
            ?.findFirstVisibleItemPositions(null)?.minOrNull() ?: 0
        activity.binding.buttonToTop.visibility = if (first > 0) View.VISIBLE else View.GONE
    }
}
