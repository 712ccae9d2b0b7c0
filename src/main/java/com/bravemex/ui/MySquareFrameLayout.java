/*
 * Frame layout that passes its width measure spec as both width and height. Its height is always
 * measured under the same constraint as its width, so with an exact width the frame and its
 * children are laid out as a square.
 */
package com.bravemex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MySquareFrameLayout extends FrameLayout {
    public MySquareFrameLayout(Context context) {
        super(context);
    }

    @Override // android.widget.FrameLayout, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public MySquareFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MySquareFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
