/*
 * Wraps an AnimatorSet and listens to it, keeping started and ended flags that callers can read to
 * see whether the animation is running or has finished.
 */
package app.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class AnimatorHolder extends AnimatorListenerAdapter {
    public final Animator animator;
    public boolean started = false;
    public boolean ended = false;

    public AnimatorHolder(AnimatorSet animator) {
        this.animator = animator;
        // Registers in the constructor, so the flags follow the animation from its first start.
        animator.addListener(this);
    }

    public Animator get() {
        return animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancel marks the animation ended in the same way a normal finish does.
        started = false;
        ended = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        started = false;
        ended = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // A repeat keeps the animation marked as running rather than ended.
        started = true;
        ended = false;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        started = true;
        ended = false;
    }
}
