/*
 * Before each draw, calls onChildViewsChanged(0) on the CoordinatorLayout and returns true so the
 * frame is still drawn.
 */
package app.widget.behavior;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final CoordinatorLayout coordinatorLayout;

  public PreDrawListener(CoordinatorLayout coordinatorLayout) {
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  public final boolean onPreDraw() {
    this.coordinatorLayout.onChildViewsChanged(0);
    return true;
  }

}
