/*
 * An Animation that fades between two alpha values. On each frame it calls setAlpha on the
 * layout's K field with a value that moves linearly with the interpolated time.
 */
package app.swiperefresh;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAlphaAnimation extends Animation {

    public final SwipeRefreshLayout refreshLayout;
    public final int fromAlpha;
    public final int toAlpha;

    public SwipeRefreshAlphaAnimation(SwipeRefreshLayout refreshLayout, int fromAlpha, int toAlpha) {
        this.refreshLayout = refreshLayout;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The value is truncated to an int. For example, going from 0 to 255 at time 0.5 gives
        // 127.5, which becomes 127.
        int alpha = (int) ((toAlpha - fromAlpha) * interpolatedTime + fromAlpha);
        refreshLayout.K.setAlpha(alpha);
    }
}
