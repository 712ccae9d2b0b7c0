/*
 * Holds the views of the history screen: the toolbar, a spinner, the history list and a frame
 * named emptyHolder, plus the root that getRoot returns.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorSettingHistoryActivity (R.layout.activity_alvinor_setting_history), built by AlvinorBindingFactory. */
public final class HistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout emptyHolder;

  @NonNull
  public final RecyclerView recyclerviewHistory;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores the views. The caller must set adapters for the spinner and the list after
   * construction.
   */
  public HistoryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout emptyHolder, @NonNull RecyclerView recyclerviewHistory, @NonNull Spinner spinner, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyHolder = emptyHolder;
    this.recyclerviewHistory = recyclerviewHistory;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
