/*
 * Runs follow-up work on the layout when one of its animations ends, choosing the branch by mode.
 * Mode 0 checks the layout's c flag. Any other mode calls j(null) unless A is set. Nothing is done
 * when an animation starts or repeats.
 */
package app.swiperefresh;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationEndListener implements Animation.AnimationListener {
    // Selects which of the layout's animations this listener serves.
    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimationEndListener(SwipeRefreshLayout refreshLayout, int mode) {
        this.mode = mode;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mode == 0) {
            SwipeRefreshLayout rf = refreshLayout;
            // When c is set, K gets alpha 255 and is started, onRefresh may be called on b, and t
            // records C's current top. Otherwise f() runs.
            if (rf.c) {
                rf.K.setAlpha(255);
                rf.K.start();
                // onRefresh is called only when Q_3 is set and b is not null.
                if (rf.Q_3 && rf.b != null) {
                    rf.b.onRefresh();
                }
                rf.t = rf.C.getTop();
            } else {
                rf.f();
            }
        } else {
            SwipeRefreshLayout rf = refreshLayout;
            if (!rf.A) {
                rf.j(null);
            }
        }
    }
}
