/*
 * Holds four views of one borrowing-time row and returns the root for ViewBinding; with no inflate
 * or bind step, the views must be found before construction.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one collection's borrowing time (layout item_alvinor_borrowing_time), built by BorrowingTimeAdapter. */
public final class ItemAlvinorBorrowingTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textCopyCount;

  @NonNull
  public final TextView textDayBorrow;

  public ItemAlvinorBorrowingTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textCopyCount, @NonNull TextView textDayBorrow) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textCopyCount = textCopyCount;
    this.textDayBorrow = textDayBorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
