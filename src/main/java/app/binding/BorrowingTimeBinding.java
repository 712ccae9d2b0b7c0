/*
 * Holds the views of the borrowing-time screen: the list inside its swipe-to-refresh wrapper and a
 * button for jumping back to the top, plus the root that getRoot returns. The views arrive already
 * found, and the class only stores them.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of AlvinorSettingBorrowingTimeActivity (R.layout.activity_alvinor_setting_borrowing_time), built by AlvinorBindingFactory. */
public final class BorrowingTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each argument is stored unchanged in a final field, so an instance keeps referring to the same
   * views for its whole life.
   */
  public BorrowingTimeBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton btnToTop, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
