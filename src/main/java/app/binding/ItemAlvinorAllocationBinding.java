/*
 * Holds the views of one collection's allotment row: an image, an info text, an edit icon and a
 * LinearLayout named listGroup, with the root that getRoot returns.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one collection's allotment (layout item_alvinor_allocation), built by AlvinorAllocationAdapter. */
public final class ItemAlvinorAllocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout listGroup;

  @NonNull
  public final TextView textInfo;

  /**
   * listGroup is a plain LinearLayout, not a RecyclerView, so any rows under it are children that
   * the caller adds and removes itself.
   */
  public ItemAlvinorAllocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonEdit, @NonNull ImageView image, @NonNull LinearLayout listGroup, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.image = image;
    this.listGroup = listGroup;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
