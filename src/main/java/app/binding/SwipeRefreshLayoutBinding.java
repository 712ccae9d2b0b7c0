/*
 * Holds a SwipeRefreshLayout root, a LinearLayout container and a second SwipeRefreshLayout
 * reference, all given to the constructor. getRoot() returns rootView, not refreshLayout, and
 * nothing here requires the two to differ.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshLayoutBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final LinearLayout container;

  public final SwipeRefreshLayout refreshLayout;

  public SwipeRefreshLayoutBinding(SwipeRefreshLayout rootView, LinearLayout container,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
