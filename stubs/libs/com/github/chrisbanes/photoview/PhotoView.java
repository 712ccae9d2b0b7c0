// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (JitPack only, not served): an
// ImageView that keeps a zoom scale between a minimum and maximum, scales its image by it, and
// hands double taps to the given listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float scale = 1.0f;
    private OnScaleChangedListener scaleListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        // Double taps do nothing until setOnDoubleTapListener supplies a listener, and pinch
        // gestures are not read at all. The real PhotoView zooms on both by itself.
        detector.setOnDoubleTapListener(null);
    }

    public float getScale() {
        return scale;
    }

    public float getMinimumScale() {
        return 1.0f;
    }

    public float getMediumScale() {
        return 1.75f;
    }

    public float getMaximumScale() {
        return 3.0f;
    }

    public void setScale(float newScale) {
        float bounded = Math.max(getMinimumScale(), Math.min(getMaximumScale(), newScale));
        float factor = bounded / scale;
        scale = bounded;
        setScaleX(bounded);
        setScaleY(bounded);
        if (scaleListener != null && factor != 1.0f) {
            scaleListener.onScaleChange(factor, getWidth() / 2f, getHeight() / 2f);
        }
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        detector.setOnDoubleTapListener(listener);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
