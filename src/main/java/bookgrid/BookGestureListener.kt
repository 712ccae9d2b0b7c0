package bookgrid

import android.view.GestureDetector
import android.view.MotionEvent
import app.util2.RecyclerTouchListener
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment

/**
 * The book grid's touch detector: as RecyclerTouchListener, it keeps a vertical drag in the grid
 * and lets a sideways one go to the pager around it.
 */
class BookGestureListener(val fragment: BookFragment) : GestureDetector.SimpleOnGestureListener() {
    private val touch by lazy { RecyclerTouchListener(fragment.binding.recyclerView) }

    override fun onDown(e: MotionEvent): Boolean = touch.onDown(e)

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        touch.onScroll(e1, e2, distanceX, distanceY)
}
