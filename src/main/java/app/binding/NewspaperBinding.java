/*
 * Inflates the newspaper screen layout and keeps its views in fields, most of them also under a
 * second name. inflate builds the binding through the public constructor and then fills
 * loadingView, the only non-final field, so a binding made by calling the constructor directly
 * keeps loadingView null until someone sets it.
 */
package app.binding;

import androidx.core.widget.ContentLoadingProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout ns_activity.xml: the newspaper screen (tab pager, category drawer whose root is
 * the drawer itself, category path bar, flying menu, to-top and category buttons).
 */
public final class NewspaperBinding implements ViewBinding {
  public final DrawerLayout rootView;

  public final FloatingActionButton btnToTop;

  public final RecyclerView nsCatRecyclerView;

  /**
   * inflate passes the root itself here, so nsDrawer, nsDrawerLayout and rootView are one object;
   * a direct constructor call may pass something else.
   */
  public final DrawerLayout nsDrawer;

  public final LinearLayout nsDrawerLeft;

  public final FloatingActionButton nsFab;

  public final LinearLayout nsFlyingMenu;

  public final ViewPager2 nsViewPager;

  public final TabLayout tab;

  public final MaterialToolbar toolbar;

  public final RelativeLayout zineCategoryLayout;

  public final TextView zineCategoryPath;

  /** The loading bar the newspaper screen hides once its pager is set. */
  public ContentLoadingProgressBar loadingView;

  /** The same views under the names the newspaper screen reads. */
  public final RecyclerView categoryList;

  public final DrawerLayout nsDrawerLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public NewspaperBinding(DrawerLayout rootView, FloatingActionButton btnToTop, RecyclerView nsCatRecyclerView, DrawerLayout nsDrawer, LinearLayout nsDrawerLeft, FloatingActionButton nsFab, LinearLayout nsFlyingMenu, ViewPager2 nsViewPager, TabLayout tab, MaterialToolbar toolbar, RelativeLayout zineCategoryLayout, TextView zineCategoryPath) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.nsCatRecyclerView = nsCatRecyclerView;
    this.nsDrawer = nsDrawer;
    this.nsDrawerLeft = nsDrawerLeft;
    this.nsFab = nsFab;
    this.nsFlyingMenu = nsFlyingMenu;
    this.nsViewPager = nsViewPager;
    this.tab = tab;
    this.toolbar = toolbar;
    this.zineCategoryLayout = zineCategoryLayout;
    this.zineCategoryPath = zineCategoryPath;
    // Each alias is set from the same argument as its original, so both names always hold the same
    // view: categoryList is nsCatRecyclerView, nsDrawerLayout is nsDrawer, tabLayout is tab,
    // viewPager is nsViewPager.
    this.categoryList = nsCatRecyclerView;
    this.nsDrawerLayout = nsDrawer;
    this.tabLayout = tab;
    this.viewPager = nsViewPager;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /** Inflates ns_activity and looks every view up by its id. */
  public static NewspaperBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and no attaching, so the caller places the root.
    View root = inflater.inflate(R.layout.ns_activity, null, false);
    // The root is cast to DrawerLayout and passed twice, as rootView and nsDrawer; each child view
    // comes from RequiredViews.find by its id, in constructor parameter order.
    NewspaperBinding binding = new NewspaperBinding((DrawerLayout) root, RequiredViews.find(root, R.id.btn_to_top), RequiredViews.find(root, R.id.ns_cat_recycler_view), (DrawerLayout) root, RequiredViews.find(root, R.id.ns_drawer_left), RequiredViews.find(root, R.id.ns_fab), RequiredViews.find(root, R.id.ns_flying_menu), RequiredViews.find(root, R.id.ns_view_pager), RequiredViews.find(root, R.id.tab), RequiredViews.find(root, R.id.toolbar), RequiredViews.find(root, R.id.zine_category_layout), RequiredViews.find(root, R.id.zine_category_path));
    // loading_view is looked up only after construction because the constructor has no slot for
    // it.
    binding.loadingView = RequiredViews.find(root, R.id.loading_view);
    return binding;
  }
}
