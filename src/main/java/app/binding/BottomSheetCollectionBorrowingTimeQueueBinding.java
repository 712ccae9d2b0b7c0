/*
 * Holds the two views of the borrowing-time choice sheet, its root and the list, so the sheet can
 * set an adapter on list and return getRoot as its content view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of a collection's borrowing-time choices (layout bottom_sheet_collection_borrowing_time_queue), built by CollectionBorrowingTimeQueueBottomSheet. */
public final class BottomSheetCollectionBorrowingTimeQueueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  public BottomSheetCollectionBorrowingTimeQueueBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
