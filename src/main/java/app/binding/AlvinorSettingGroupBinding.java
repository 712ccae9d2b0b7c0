/*
 * Holds the views of one group row: the delete, drag and edit icons and the name text. Nothing
 * here inflates or searches, so whoever builds it must pass views from the same inflated row.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one member-group row (layout item_alvinor_setting_group), built by AlvinorGroupAdapter. */
public final class AlvinorSettingGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageDrag;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final TextView textName;

  public AlvinorSettingGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDelete, @NonNull ImageView imageDrag, @NonNull ImageView imageEdit, @NonNull TextView textName) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageDrag = imageDrag;
    this.imageEdit = imageEdit;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
