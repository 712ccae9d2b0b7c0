/*
 * On each animation frame, copies the animator's current value into an AnimatedView and schedules
 * a redraw; kind selects which fields are written.
 */
package ui.animation;

import android.animation.ValueAnimator;

public final class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedView view;
    public final ValueAnimator animator;
    public final int kind;

    public ValueAnimatorUpdateListener(AnimatedView view, ValueAnimator
            animator, int kind) {
        this.kind = kind;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Kind 0 drives progress, and progressDelta is the offset from startProgress: a value of
        // 0.75 with startProgress 0.25 gives 0.5. Any other kind writes only sweep.
        switch (kind) {
            case 0:
                float progress = (Float) animator.getAnimatedValue();
                view.progress = progress;
                view.progressDelta = (Float) animator.getAnimatedValue() - view.startProgress;
                // postInvalidate can be called off the UI thread and has the new fields painted on
                // the next draw.
                view.postInvalidate();
                break;
            default:
                view.sweep = (float) animator.getAnimatedValue();
                view.postInvalidate();
                break;
        }
    }
}
