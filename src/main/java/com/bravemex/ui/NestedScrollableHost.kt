/*
 * Wraps one scrollable child inside a ViewPager2 and decides, per touch gesture, whether the pager
 * or the child may take the drag. On the first pre-draw it walks up the parent chain to find the
 * enclosing ViewPager2. onInterceptTouchEvent then uses the pager's orientation and canScroll on
 * the first child to call requestDisallowInterceptTouchEvent on its parent. It never intercepts
 * events itself.
 */
package com.bravemex.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableHost : FrameLayout {

    /*
     * A FrameLayout designed to nest a scrollable view inside a ViewPager2
     */

    constructor(context: Context) : super(context) {
        initScrollDetection(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initScrollDetection(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
        : super(context, attrs, defStyleAttr) {
        initScrollDetection(context)
    }

    constructor(
        context: Context, 
        attrs: AttributeSet?, 
        defStyleAttr: Int, 
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initScrollDetection(context)
    }

    /**
     * The platform touch slop in pixels; scaled movement must exceed it before any decision is
     * made.
     */
    var touchSlop = 0
    /**
     * The ACTION_DOWN position, kept so ACTION_MOVE can measure the total drag.
     */
    var initialX = 0f
    var initialY = 0f
    /**
     * Stays null until the first pre-draw, and stays null for good if no ViewPager2 ancestor
     * exists, which turns the touch logic off.
     */
    var viewPager: ViewPager2? = null

    fun initScrollDetection(context: Context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // Find the parent ViewPager2 once the layout is ready
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                var current: View? = parent as? View
                // The walk stops at the first non-View parent, such as the view root, so a missing
                // pager ends the loop instead of raising an error.
                while (current != null && current !is ViewPager2) {
                    current = current.parent as? View
                }
                if (current is ViewPager2) {
                    viewPager = current
                }
                // The listener removes itself, so the lookup happens once. Returning false cancels
                // that one draw pass.
                viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = viewPager
        if (pager != null) {
            val orientation = pager.orientation
            // Gestures are only managed when the child can scroll at least one way along the pager
            // axis. Otherwise the pager keeps normal control.
            if (canScroll(-1f, orientation) || canScroll(1f, orientation)) {
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    initialX = ev.x
                    initialY = ev.y
                    // Claims the gesture from the start, so the pager cannot steal it before a
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (ev.action == MotionEvent.ACTION_MOVE) {
                    val dx = ev.x - initialX
                    val dy = ev.y - initialY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                    // Movement along the ViewPager2 orientation counts half
                    val scaledDx = Math.abs(dx) * if (isVpHorizontal) 0.5f else 1.0f
                    val scaledDy = Math.abs(dy) * if (isVpHorizontal) 1.0f else 0.5f

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // Example for a horizontal pager with a touch slop of 16: dx=30 and dy=20
                        // give scaledDx=15 and scaledDy=20. Only dy passes the slop, and since
                        // scaledDy > scaledDx the gesture counts as perpendicular.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            // Gesture is perpendicular, allow all ViewPager2 events
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if it can scroll
                            if (canScroll(if (isVpHorizontal) dx else dy, orientation)) {
                                // Child can scroll, disallow ViewPager2 events
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll, allow all ViewPager2 events
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The delta is negated and truncated to an int, so -1f asks about direction 1 and a finger
     * moving right (positive dx) asks about a negative direction. Any delta between -1 and 1
     * truncates to 0. Only the first child is checked, so the layout needs at least one child.
     */
    fun canScroll(delta: Float, orientation: Int): Boolean {
        val direction = (-delta).toInt()
        val child = getChildAt(0)
        return when(orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child.canScrollHorizontally(direction)
            ViewPager2.ORIENTATION_VERTICAL -> child.canScrollVertically(direction)
            else -> throw IllegalArgumentException()
        }
    }
}
