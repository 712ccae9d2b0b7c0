/*
 * Holds the member approval screen's views: a pull-to-refresh wrapper, a list, a floating
 * back-to-top button and the toolbar. The constructor only assigns fields, and getRoot returns the
 * top ConstraintLayout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of AlvinorSettingApprovalMemberActivity (R.layout.activity_alvinor_setting_approval_member), built by AlvinorBindingFactory. */
public final class SettingApprovalMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnToTop is only stored here. Any scrolling of list on a tap has to be wired by the screen
   * that uses this binding.
   */
  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final RecyclerView list;

  /**
   * refresh is a SwipeRefreshLayout, so its spinner keeps showing until setRefreshing(false) is
   * called once a reload ends.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialToolbar toolbar;

  public SettingApprovalMemberBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton btnToTop, @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.list = list;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
