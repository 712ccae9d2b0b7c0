/*
 * Supplies final no-op start and repeat callbacks, so subclasses only implement onAnimationEnd.
 */
package app.ui;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener implements Animation.AnimationListener {
  @Override public final void onAnimationStart(Animation animation) {
  }

  @Override public final void onAnimationRepeat(Animation animation) {
  }
}
