package categorylayout

import android.view.View
import com.bravemex.android.zine.ZineActivity

/**
 * Posted by ZineActivity.updateCategoryPath once the drawer has settled: shows or hides the
 * category path bar as decided there.
 */
class CategoryLayoutRunnable(private val activity: ZineActivity, private val show: Boolean) : Runnable {
    override fun run() {
        activity.categoryLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
