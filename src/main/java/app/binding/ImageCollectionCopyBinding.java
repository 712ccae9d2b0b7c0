/*
 * Holds the views of one collection card in an allocation group, under the root that getRoot
 * returns: an image, a textCopy label, a bottom holder and a delete control.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one collection in an allocation group (R.layout.item_image_collection_copy), bound by AllocationCopyAdapter. */
public final class ImageCollectionCopyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as a TextView although it serves as a delete control, so a caller must pass a TextView
   * or a subclass of it.
   */
  public final TextView buttonDelete;

  public final ConstraintLayout holderBottom;

  public final ImageView imageView;

  public final TextView textCopy;

  public ImageCollectionCopyBinding(ConstraintLayout rootView, TextView buttonDelete,
      ConstraintLayout holderBottom, ImageView imageView, TextView textCopy) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.holderBottom = holderBottom;
    this.imageView = imageView;
    this.textCopy = textCopy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
