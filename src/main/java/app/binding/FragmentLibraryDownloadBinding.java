/*
 * Gathers the views of the downloads tab so the fragment can switch between the list, the empty
 * state and two loading indicators, and scroll back up through the top button. Nothing here
 * decides visibility or inflates. It stores the views the fragment passes in and returns the root
 * from getRoot.
 */
package app.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the downloads tab (fragment_library_download): list, swipe refresh, empty state, loaders
 * and back-to-top button. LibraryDownloadFragment looks the views up itself.
 */
public final class FragmentLibraryDownloadBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton btnToTop;

  public final ConstraintLayout emptyState;

  public final ProgressBar loader;

  public final RelativeLayout loadingBig;

  public final RecyclerView recyclerviewDownloadList;

  public final SwipeRefreshLayout refresh;

  /**
   * rootView and emptyState are both ConstraintLayouts, in first and third place, so passing them
   * in each other's slot still compiles. Keep the order shown.
   */
  public FragmentLibraryDownloadBinding(ConstraintLayout rootView, FloatingActionButton btnToTop,
      ConstraintLayout emptyState, ProgressBar loader, RelativeLayout loadingBig,
      RecyclerView recyclerviewDownloadList, SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.emptyState = emptyState;
    this.loader = loader;
    this.loadingBig = loadingBig;
    this.recyclerviewDownloadList = recyclerviewDownloadList;
    this.refresh = refresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
