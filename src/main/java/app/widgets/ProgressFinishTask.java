/*
 * Finishes a progress bar when run, typically after posting. When the bar holds an AnimatorHolder
 * in field a, the task cancels that animation and drops it. It then chains four steps: animate to
 * 100, fade out, animate back to 0, and fade in. The new set's holder is stored on the bar.
 */
package app.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import zendesk.commonui.AlmostRealProgressBar;

public final class ProgressFinishTask implements Runnable {
    public final AlmostRealProgressBar progressBar;
    public final long delayMillis;

    public ProgressFinishTask(AlmostRealProgressBar progressBar) {
        this.progressBar = progressBar;
        // Fixed at 300 ms, used both for the step to 100 and as the duration of the whole set.
        this.delayMillis = 300L;
    }

    // Runs the bar to 100%, fades it out, then resets it to 0 and fades it back in.
    @Override
    public final void run() {
        AlmostRealProgressBar progressBar = this.progressBar;
        // Cleared on every run, even when no animation is held and nothing else happens.
        progressBar.e = null;
        AnimatorHolder animatorHolder = progressBar.a;
        if (animatorHolder != null) {
            // Cancelling first stops the old animation and the finishing sequence from driving the
            // bar at the same time.
            animatorHolder.get().cancel();
            progressBar.a = null;

            ObjectAnimator progressCompleteAnim = progressBar.b(progressBar.getProgress(), 100, delayMillis);
            ObjectAnimator progressOutAnim = ObjectAnimator.ofFloat(progressBar, "alpha", 1f, 0f);
            progressOutAnim.setDuration(100);
            ObjectAnimator progressResetAnim = progressBar.b(100, 0, 0L);
            ObjectAnimator progressInAnim = ObjectAnimator.ofFloat(progressBar, "alpha",
                    0f, 1f);
            // A zero duration makes the alpha jump straight back to fully visible.
            progressInAnim.setDuration(0);

            AnimatorSet progressCompleteSet = new AnimatorSet();
            // The bar reaches 100 before it fades, so the user sees completion.
            progressCompleteSet.play(progressCompleteAnim).before(progressOutAnim);
            AnimatorSet progressInSet = new AnimatorSet();
            // The bar is reset to 0 before it becomes visible again, so the reset never shows.
            progressInSet.play(progressResetAnim).before(progressInAnim);

            AnimatorSet progressSet = new AnimatorSet();
            progressSet.setDuration(delayMillis);
            progressSet.play(progressCompleteSet).before(progressInSet);
            AnimatorHolder progressCompleteHolder = new AnimatorHolder(progressSet);
            progressBar.b = progressCompleteHolder;
            progressCompleteHolder.get().start();
        }
    }
}
