package com.bravemex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that scales its drawable to fill the view and crops the overflow from the right or
 * bottom edge. Every constructor switches the scale type to MATRIX.
 */
public class TopCropImageView extends AppCompatImageView {
    public TopCropImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            Matrix imageMatrix = getImageMatrix();
            // This is the content box inside the padding, which the image must fill.
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int intrinsicWidth = getDrawable().getIntrinsicWidth();
            int intrinsicHeight = getDrawable().getIntrinsicHeight();
            float target;
            float source;
            // Scale so the image fills the view, anchored at the top-left corner
            if (intrinsicWidth * viewHeight > intrinsicHeight * viewWidth) {
                target = viewHeight;
                source = intrinsicHeight;
            } else {
                target = viewWidth;
                source = intrinsicWidth;
            }
            float scale = target / source;
            imageMatrix.setScale(scale, scale);
            setImageMatrix(imageMatrix);
        }
        // The matrix is set before drawing, so this frame already uses the new scale.
        super.onDraw(canvas);
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.MATRIX);
    }
}
