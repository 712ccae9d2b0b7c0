/*
 * Holds the three views of the info banner screen as final fields set by the constructor, plus two
 * alias fields that give the title and description views second names.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorInfoBannerActivity (R.layout.activity_alvinor_info_banner), built by AlvinorBindingFactory. */
public final class AlvinorInfoBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView info;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The title and description under the names AlvinorInfoBannerActivity reads. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * titleText is the same object as info and descriptionText the same as desc, so text set through
   * either name shows on one view. desc and info are both TextViews, so swapping them compiles and
   * swaps title and description.
   */
  public AlvinorInfoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc, @NonNull TextView info, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.desc = desc;
    this.info = info;
    this.toolbar = toolbar;
    this.titleText = info;
    this.descriptionText = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
