/*
 * Watches the search results list while it scrolls. It keeps a running scroll offset and shows the
 * to-top button once the list has moved down past dip48, then keeps toTopRunnable scheduled three
 * seconds out. It also requests the next page when the end of the loaded items comes into view.
 */
package app.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core3.AppUtils
import com.bravemex.android.SearchActivity

class SearchScrollListener(val activity: SearchActivity) : RecyclerView.OnScrollListener() {
    /**
     * Sum of all reported dy deltas; upward scrolls subtract, so it approximates the distance from
     * the top.
     */
    var yPos = 0
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(activity) {
            yPos += dy
            if (dy > 0) {
                if (yPos > dip48) {
                    if (!toTopButton!!.isShown) {
                        toTopButton!!.show()
                        osHandler!!.postDelayed(toTopRunnable, 3000L)
                    } else {
                        osHandler!!.removeCallbacks(toTopRunnable)
                        // Each further downward scroll cancels and re-posts the runnable, so it
                        // fires only three seconds after the last one.
                        osHandler!!.postDelayed(toTopRunnable, 3000L)
                    }
                }
                if (!loading && loadMore) {
                    //cek apakah bawah list sudah tercapai
                    val layoutManager = recyclerView.layoutManager
                    val firstVisibleInListview = AppUtils.getFirstVisiblePosition(layoutManager)
                    val lastChild = layoutManager!!.childCount
                    // For example, first visible position 30 plus 12 children reaches 42, so with
                    // an itemCount of 42 the next page is requested.
                    if (lastChild + firstVisibleInListview >= layoutManager.itemCount) {
                        if (!loading) {
                            loadingBottom!!.visibility = View.VISIBLE
                            fetchPage(currentPage)
                        }
                    }
                }
            }
        }
    }
}
