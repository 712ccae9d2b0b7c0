/*
 * Inflates the zine screen layout, whose root is a DrawerLayout, and binds its toolbar, tabs,
 * pager, drawer, category list, floating buttons and bottom navigation into public final fields.
 * Construction runs inflate, then bind, then the constructor. bind resolves twelve views by id and
 * passes the root drawer twice. The constructor then resolves six more views itself and fills five
 * alias fields from its own arguments. Because those extra lookups live in the constructor, they
 * run however an instance is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bravemex.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout zine_activity.xml: the zine screen (tab pager, category drawer whose root is the
 * drawer itself, category path bar, flying menu, to-top and category buttons, bottom tabs).
 */
public final class ZineBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot. zineDrawerLayout holds the
   * same object publicly.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final ProgressBar progressSmall;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final BottomNavigationView tabBottom;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RelativeLayout zineCategoryLayout;

  @NonNull
  public final TextView zineCategoryPath;

  @NonNull
  public final LinearLayout zineDrawer;

  @NonNull
  public final RecyclerView zineDrawerCategory;

  @NonNull
  public final DrawerLayout zineDrawerLayout;

  @NonNull
  public final FloatingActionButton zineFab;

  @NonNull
  public final LinearLayout zineFlyingMenu;

  @NonNull
  public final ViewPager2 zineViewPager;

  @NonNull
  public final AppBarLayout ablZine;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  @NonNull
  public final ProgressBar tabLayout;

  @NonNull
  public final TextView zineCategoryTitle;

  /** The same views under the names the zine screen and its listeners read. */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TabLayout tabZine;

  @NonNull
  public final ViewPager2 viewPagerZine;

  @NonNull
  public final BottomNavigationView zineBottomNavigationView;

  @NonNull
  public final MaterialToolbar zineToolbar;

  /**
   * zineTimelineHome is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View zineTimelineHome;

  /**
   * Stores the thirteen given views and the root first. The later lookups search the rootView
   * parameter, which is the same drawer just stored.
   */
  public ZineBinding(@NonNull DrawerLayout rootView, @NonNull FloatingActionButton btnToTop, @NonNull ProgressBar progressSmall, @NonNull TabLayout tab, @NonNull BottomNavigationView tabBottom, @NonNull MaterialToolbar toolbar, @NonNull RelativeLayout zineCategoryLayout, @NonNull TextView zineCategoryPath, @NonNull LinearLayout zineDrawer, @NonNull RecyclerView zineDrawerCategory, @NonNull DrawerLayout zineDrawerLayout, @NonNull FloatingActionButton zineFab, @NonNull LinearLayout zineFlyingMenu, @NonNull ViewPager2 zineViewPager) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.progressSmall = progressSmall;
    this.tab = tab;
    this.tabBottom = tabBottom;
    this.toolbar = toolbar;
    this.zineCategoryLayout = zineCategoryLayout;
    this.zineCategoryPath = zineCategoryPath;
    this.zineDrawer = zineDrawer;
    this.zineDrawerCategory = zineDrawerCategory;
    this.zineDrawerLayout = zineDrawerLayout;
    this.zineFab = zineFab;
    this.zineFlyingMenu = zineFlyingMenu;
    this.zineViewPager = zineViewPager;
    // The views the zine screen reads that ScreenFactory (kind 18) does not pass.
    this.ablZine = RequiredViews.find(rootView, R.id.abl_zine);
    this.popupLayout = RequiredViews.find(rootView, R.id.popup_layout);
    this.shimmerCategory = RequiredViews.find(rootView, R.id.shimmer_category);
    this.tabLayout = RequiredViews.find(rootView, R.id.tab_layout);
    this.zineCategoryTitle = RequiredViews.find(rootView, R.id.zine_category_title);
    this.zineTimelineHome = RequiredViews.find(rootView, R.id.zine_timeline_home);
    // The aliases reuse the arguments, so each pair is one view under two names: rvCategory and
    // zineDrawerCategory, tabZine and tab, viewPagerZine and zineViewPager,
    // zineBottomNavigationView and tabBottom, zineToolbar and toolbar.
    this.rvCategory = zineDrawerCategory;
    this.tabZine = tab;
    this.viewPagerZine = zineViewPager;
    this.zineBottomNavigationView = tabBottom;
    this.zineToolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies LayoutParams here, because attachToRoot is false. Attaching by
    // hand below ensures bind always receives the layout's own root: inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.zine_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view the binding holds is missing from the layout. */
  @NonNull
  public static ZineBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not a DrawerLayout. The same drawer is then
    // passed both as the root and as zineDrawerLayout.
    DrawerLayout drawer = (DrawerLayout) rootView;
    return new ZineBinding(drawer, RequiredViews.find(rootView, R.id.btn_to_top), RequiredViews.find(rootView, R.id.progressSmall), RequiredViews.find(rootView, R.id.tab), RequiredViews.find(rootView, R.id.tab_bottom), RequiredViews.find(rootView, R.id.toolbar), RequiredViews.find(rootView, R.id.zine_category_layout), RequiredViews.find(rootView, R.id.zine_category_path), RequiredViews.find(rootView, R.id.zine_drawer), RequiredViews.find(rootView, R.id.zine_drawer_category), drawer, RequiredViews.find(rootView, R.id.zine_fab), RequiredViews.find(rootView, R.id.zine_flying_menu), RequiredViews.find(rootView, R.id.zine_view_pager));
  }
}
