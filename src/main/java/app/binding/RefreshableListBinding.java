/*
 * Groups the views of a refreshable list screen under a ConstraintLayout root: two floating action
 * buttons, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and a MaterialToolbar. Each view
 * comes from the constructor with no lookup or null check, so the code that builds it decides
 * which views the fields point to. getRoot returns the root.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RefreshableListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton fab1;

  public final FloatingActionButton fab2;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final MaterialToolbar toolbar;

  public RefreshableListBinding(ConstraintLayout rootView,
      FloatingActionButton fab1, FloatingActionButton fab2,
      ProgressBar progressBar, RecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
