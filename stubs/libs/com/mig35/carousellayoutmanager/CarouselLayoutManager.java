// Stand-in for com.mig35:carousellayoutmanager's CarouselLayoutManager (not served): a linear list whose post-layout listener transforms each child by its distance from the centre.
package com.mig35.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        // The circleLayout flag is ignored, so the list stops at its first and last items. The
        // library's circle layout wraps around endlessly.
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        // The value is stored but never read by the layout, so every item that fits is laid out.
        // The library limits how many items it shows on each side of the centre.
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    /** The adapter position of the child nearest the centre, 0 when there is none. */
    public int getCenterItemPosition() {
        int best = 0;
        float bestDiff = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            float diff = Math.abs(centerDiff(getChildAt(i)));
            if (diff < bestDiff) {
                bestDiff = diff;
                best = getPosition(getChildAt(i));
            }
        }
        return best;
    }

    private float centerDiff(View child) {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        float childCentre = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
        float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
        return size == 0 ? 0 : (childCentre - centre) / size;
    }

    private void transformChildren() {
        if (postLayoutListener == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            postLayoutListener.transformChild(child, centerDiff(child), getOrientation());
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    /** Changes a child after layout by its distance from the centre, in items. */
    public abstract static class PostLayoutListener {
        public abstract void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }
}
