package ui.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view drawn from animated values: ValueAnimatorUpdateListener writes progress, its change
 * since startProgress, and the sweep angle, then asks for a redraw.
 */
public class AnimatedView extends View {
    public float progress;
    public float progressDelta;
    public float startProgress;
    public float sweep;

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
