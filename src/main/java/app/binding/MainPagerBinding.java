/*
 * Holds a CoordinatorLayout root with a ViewPager2 and a Toolbar, all given by the caller. Its
 * toolbar field is the androidx.appcompat Toolbar type, which a MaterialToolbar also satisfies,
 * and getRoot returns the root.
 */
package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class MainPagerBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ViewPager2 viewPager;

  public final Toolbar toolbar;

  public MainPagerBinding(CoordinatorLayout rootView, ViewPager2 viewPager,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
