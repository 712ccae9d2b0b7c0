/*
 * Image view that darkens itself while pressed. Its touch listener tints the image with
 * translucent black on press. It clears the tint on release, on cancel, or when the finger slides
 * outside the bounds recorded at press time. The listener never consumes events, so normal click
 * handling still runs.
 */
package com.bravemex.ui;

import app.pagination.NoOpClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ClickableImageView extends AppCompatImageView {
    public static final int DEFAULT_VALUE;

    public static class EffectTouchListener implements View.OnTouchListener {
        public static final int pressedColor = Color.argb(120, 0, 0, 0);
        public Rect pressedBounds;

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                int action = motionEvent.getAction();
                // Action 0 is down, 1 up, 2 move and 3 cancel. Any other action is ignored. Up and
                // cancel fall through to clear the tint. A move clears it only when the point
                // leaves pressedBounds.
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            if (action != 3) {
                                return false;
                            }
                        } else if (this.pressedBounds.contains(((int) motionEvent.getX()) + view.getLeft(), ((int) motionEvent.getY()) + view.getTop())) {
                            return false;
                        }
                    }
                    imageView.clearColorFilter();
                    view.invalidate();
                } else {
                    // The view's bounds in its parent are captured at press time for the later
                    // move checks.
                    this.pressedBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    imageView.setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
                    view.invalidate();
                }
            }
            return false;
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new EffectTouchListener());
        // Setting any click listener makes the view clickable.
        setOnClickListener(new NoOpClickListener(3));
    }
}
