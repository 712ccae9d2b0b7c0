/*
 * Holds the image, two body lines and title of one list row, all supplied by the caller through
 * the constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one edition of a library purchase (layout item_alvinor_transaction_item), built by TransactionEditionAdapter. */
public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike most bindings here, the root comes last. body1, body2 and title are all TextViews, so
   * an argument order slip compiles and swaps their texts.
   */
  public TransactionItemBinding(@NonNull ImageView imageView, @NonNull TextView body1, @NonNull TextView body2, @NonNull TextView title, @NonNull ConstraintLayout rootView) {
    this.imageView = imageView;
    this.body1 = body1;
    this.body2 = body2;
    this.title = title;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
