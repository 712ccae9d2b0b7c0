/*
 * Gathers the views of the reading-history tab: a list in a swipe-refresh wrapper, an empty view
 * with its caption, a progress bar at the bottom and a back-to-top button. The fragment hands them
 * in already found. This class stores them and returns the FrameLayout root through getRoot.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the reading-history tab (fragment_library_last_read): list, swipe refresh, empty state,
 * bottom progress and back-to-top button. LibraryLastReadFragment looks the views up itself.
 */
public final class FragmentLibraryLastReadBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FloatingActionButton btnToTop;

  public final RecyclerView frgLibRecycleView;

  public final SwipeRefreshLayout frgLibSwipeRefresh;

  public final LinearLayout libraryEmptyView;

  public final ProgressBar progressBarBottom;

  public final TextView textEmptyCaption;

  public FragmentLibraryLastReadBinding(FrameLayout rootView, FloatingActionButton btnToTop,
      RecyclerView frgLibRecycleView, SwipeRefreshLayout frgLibSwipeRefresh,
      LinearLayout libraryEmptyView, ProgressBar progressBarBottom, TextView textEmptyCaption) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.frgLibRecycleView = frgLibRecycleView;
    this.frgLibSwipeRefresh = frgLibSwipeRefresh;
    this.libraryEmptyView = libraryEmptyView;
    this.progressBarBottom = progressBarBottom;
    this.textEmptyCaption = textEmptyCaption;
  }

  /**
   * Returns the FrameLayout type itself, so callers can use FrameLayout methods on the root
   * without a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
