/*
 * Gesture callbacks that decide whether recyclerView's ancestors may take over a touch. Every
 * gesture starts by claiming the touch for the list, and mostly horizontal movement then hands it
 * back.
 */
package app.util2

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchListener(val recyclerView: RecyclerView) :
    GestureDetector.SimpleOnGestureListener() {
    private val touchSlop: Int = 10

    override fun onDown(e: MotionEvent): Boolean {
        recyclerView.parent.requestDisallowInterceptTouchEvent(true)
        return super.onDown(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        val xDistance = Math.abs(distanceX)
        val yDistance = Math.abs(distanceY)
        // distanceX and distanceY are the step since the last scroll event. Steps of 12 and 5
        // release the touch to the parent, 3 and 15 keep the claim, and 3 and 6 change nothing.
        if (xDistance > yDistance) {
            recyclerView.parent.requestDisallowInterceptTouchEvent(false)
        } else {
            if (Math.abs(distanceY) > touchSlop) {
                recyclerView.parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
