/*
 * Grid view that can report a full content height instead of scrolling. When expanded, it measures
 * against the largest allowed height, so every row fits, and it never reports that it can scroll.
 */
package com.bravemex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {
    public boolean expanded = false;

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollList(int direction) {
        return false;
    }

    @Override // android.widget.AbsListView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.expanded) {
            // AT_MOST with MEASURED_SIZE_MASK lets the grid grow to the height of all its rows.
            // Writing that height into the layout params keeps later layouts at the full size.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST));
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ExpandableHeightGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
