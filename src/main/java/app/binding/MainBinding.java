/*
 * Holds the home screen's views and nested bindings in public final fields, set only by the
 * constructor; with no inflate or bind step, nothing here checks that an argument is present or is
 * the right view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import databinding.LoaderBinding;

/** Binding of activity_new_main; MainActivity looks the views up and builds it. */
public final class MainBinding implements ViewBinding {
  public final DrawerLayout rootView;

  public final BannerRecyclerBinding bannerLayout;

  /**
   * book, newspaper and zine share the type NewReleaseBinding, so only their constructor position
   * tells them apart.
   */
  public final NewReleaseBinding book;

  public final FloatingActionButton bpubFab;

  /**
   * drawer is its own parameter; nothing here makes it the same object as rootView, unlike
   * LibraryActivityBinding, so the caller decides.
   */
  public final DrawerLayout drawer;

  public final TextView editTextSearch;

  /**
   * loaders is a LoaderBinding from the databinding package, while the other nested bindings
   * resolve in app.binding.
   */
  public final LoaderBinding loaders;

  public final LottieAnimationView lottieLoader;

  public final LinearLayout mainDrawer;

  public final NewReleaseBinding newspaper;

  public final SwipeRefreshLayout swipeRefresh;

  public final TabLayout tabBottom;

  public final MaterialToolbar topAppBar;

  public final NewReleaseBinding zine;

  /**
   * Fourteen parameters, stored one to one in field order; getRoot returns the first, rootView,
   * not drawer.
   */
  public MainBinding(DrawerLayout rootView, BannerRecyclerBinding bannerLayout,
      NewReleaseBinding book, FloatingActionButton bpubFab, DrawerLayout drawer,
      TextView editTextSearch, LoaderBinding loaders, LottieAnimationView lottieLoader,
      LinearLayout mainDrawer, NewReleaseBinding newspaper, SwipeRefreshLayout swipeRefresh,
      TabLayout tabBottom, MaterialToolbar topAppBar, NewReleaseBinding zine) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.book = book;
    this.bpubFab = bpubFab;
    this.drawer = drawer;
    this.editTextSearch = editTextSearch;
    this.loaders = loaders;
    this.lottieLoader = lottieLoader;
    this.mainDrawer = mainDrawer;
    this.newspaper = newspaper;
    this.swipeRefresh = swipeRefresh;
    this.tabBottom = tabBottom;
    this.topAppBar = topAppBar;
    this.zine = zine;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }
}
