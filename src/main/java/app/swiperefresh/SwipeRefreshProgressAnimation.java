/*
 * One Animation class drives five kinds of per-frame update on the layout, chosen by mode. Modes 0
 * and 1 pass the interpolated time to setAnimationProgress, forward and reversed. Mode 2 moves the
 * target toward a computed top and shrinks the arrow scale. Mode 3 calls e with the time. Any
 * other mode scales the progress from F down to zero while also calling e.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshProgressAnimation extends Animation {
    // Selects which of the layout's animations this instance performs.
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshProgressAnimation(SwipeRefreshLayout refreshLayout, int mode) {
        this.mode = mode;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (mode == 0) {
            refreshLayout.setAnimationProgress(interpolatedTime);
        } else if (mode == 1) {
            // The value runs from 1 down to 0, so mode 1 plays mode 0 in reverse.
            refreshLayout.setAnimationProgress(1 - interpolatedTime);
        } else if (mode == 2) {
            SwipeRefreshLayout rf = refreshLayout;
            final int targetTop;
            if (!rf.S) {
                // Without S the goal is H minus the magnitude of G, and with S it is just H.
                targetTop = rf.H - Math.abs(rf.G);
            } else {
                targetTop = rf.H;
            }
            // The position moves linearly from E to targetTop. For example, E 10, targetTop 70 and
            // time 0.5 give 40. The offset applied is 40 minus C's current top, so each frame
            // moves the target relative to where it is now.
            int endTarget = rf.E + (int) ((targetTop - rf.E) * interpolatedTime);
            int offset = endTarget - rf.C.getTop();
            rf.setTargetOffsetTopAndBottom(offset);
            rf.K.setArrowScale(1 - interpolatedTime);
        } else if (mode == 3) {
            refreshLayout.e(interpolatedTime);
        } else {
            SwipeRefreshLayout rf = refreshLayout;
            // F + (-F)*t equals F at time 0 and 0 at time 1.
            rf.setAnimationProgress(rf.F + ((-rf.F) * interpolatedTime));
            rf.e(interpolatedTime);
        }
    }
}
