/*
 * Holds a banner section's root ConstraintLayout, a nested CardBannerBinding for the banner card,
 * and a title TextView. All three are handed in by the caller and stored as is, and getRoot
 * returns the root.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BannerHolderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardBannerBinding bannerBinding;

  public final TextView viewTitle;

  public BannerHolderBinding(ConstraintLayout rootView,
      CardBannerBinding bannerBinding, TextView viewTitle) {
    this.rootView = rootView;
    this.bannerBinding = bannerBinding;
    this.viewTitle = viewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
