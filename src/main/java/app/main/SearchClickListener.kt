/*
 * Handles clicks on the search screen. Kind 0 cancels the pending toTopRunnable, jumps the list to
 * the top and hides the to-top button; any other kind goes back.
 */
package app.main

import android.view.View
import com.bravemex.android.SearchActivity

class SearchClickListener(val activity: SearchActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = when(kind){
        0 -> {
            activity.osHandler!!.removeCallbacks(activity.toTopRunnable)
            activity.recyclerView!!.scrollToPosition(0)
            activity.toTopButton!!.hide()
        }
        else -> activity.onBackPressed()
    }
}
