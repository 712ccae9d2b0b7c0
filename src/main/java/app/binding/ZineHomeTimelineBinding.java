/*
 * Holds the timeline fragment's progress bar, list and swipe-to-refresh container under a
 * ConstraintLayout root; every view comes from the caller.
 */
package app.binding;

import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_zine_home_timeline.xml; ZineHomeTimelineFragment looks the views up itself
 * and hands them in.
 */
public final class ZineHomeTimelineBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerViewTab;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the arguments unchecked. The three views differ in type, so an argument order slip
   * fails to compile rather than misplacing a view.
   */
  public ZineHomeTimelineBinding(ConstraintLayout rootView, ProgressBar progressBar,
      RecyclerView recyclerViewTab, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewTab = recyclerViewTab;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
