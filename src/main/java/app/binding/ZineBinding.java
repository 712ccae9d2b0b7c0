package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.bravemex.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout zine.xml: the revamp zine screen (tab pager, category drawer, bottom category bar).
 */
public final class ZineBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout zineDrawerLayout;

  @NonNull
  public final AppBarLayout ablZine;

  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ShimmerFrameLayout shimmerCategory;

  @NonNull
  public final ProgressBar tabLayout;

  @NonNull
  public final TabLayout tabZine;

  @NonNull
  public final ViewPager2 viewPagerZine;

  @NonNull
  public final BottomNavigationView zineBottomNavigationView;

  @NonNull
  public final LinearLayout zineCategoryLayout;

  @NonNull
  public final TextView zineCategoryTitle;

  @NonNull
  public final LinearLayout zineDrawer;

  @NonNull
  public final FloatingActionButton zineFab;

  @NonNull
  public final TextView zineFlyingMenu;

  @NonNull
  public final Toolbar zineToolbar;

  private ZineBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout zineDrawerLayout, @NonNull AppBarLayout ablZine, @NonNull FloatingActionButton btnToTop, @NonNull LinearLayout popupLayout, @NonNull RecyclerView rvCategory, @NonNull ShimmerFrameLayout shimmerCategory, @NonNull ProgressBar tabLayout, @NonNull TabLayout tabZine, @NonNull ViewPager2 viewPagerZine, @NonNull BottomNavigationView zineBottomNavigationView, @NonNull LinearLayout zineCategoryLayout, @NonNull TextView zineCategoryTitle, @NonNull LinearLayout zineDrawer, @NonNull FloatingActionButton zineFab, @NonNull TextView zineFlyingMenu, @NonNull Toolbar zineToolbar) {
    this.rootView = rootView;
    this.zineDrawerLayout = zineDrawerLayout;
    this.ablZine = ablZine;
    this.btnToTop = btnToTop;
    this.popupLayout = popupLayout;
    this.rvCategory = rvCategory;
    this.shimmerCategory = shimmerCategory;
    this.tabLayout = tabLayout;
    this.tabZine = tabZine;
    this.viewPagerZine = viewPagerZine;
    this.zineBottomNavigationView = zineBottomNavigationView;
    this.zineCategoryLayout = zineCategoryLayout;
    this.zineCategoryTitle = zineCategoryTitle;
    this.zineDrawer = zineDrawer;
    this.zineFab = zineFab;
    this.zineFlyingMenu = zineFlyingMenu;
    this.zineToolbar = zineToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view the binding holds is missing from the layout. */
  @NonNull
  public static ZineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abl_zine;
      AppBarLayout ablZine = ViewBindings.findChildViewById(rootView, id);
      if (ablZine == null) {
        break missingId;
      }

      id = R.id.btn_to_top;
      FloatingActionButton btnToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnToTop == null) {
        break missingId;
      }

      id = R.id.popup_layout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.shimmer_category;
      ShimmerFrameLayout shimmerCategory = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategory == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ProgressBar tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_zine;
      TabLayout tabZine = ViewBindings.findChildViewById(rootView, id);
      if (tabZine == null) {
        break missingId;
      }

      id = R.id.view_pager_zine;
      ViewPager2 viewPagerZine = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerZine == null) {
        break missingId;
      }

      id = R.id.zine_bottom_navigation_view;
      BottomNavigationView zineBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (zineBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.zine_category_layout;
      LinearLayout zineCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (zineCategoryLayout == null) {
        break missingId;
      }

      id = R.id.zine_category_title;
      TextView zineCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (zineCategoryTitle == null) {
        break missingId;
      }

      id = R.id.zine_drawer;
      LinearLayout zineDrawer = ViewBindings.findChildViewById(rootView, id);
      if (zineDrawer == null) {
        break missingId;
      }

      id = R.id.zine_fab;
      FloatingActionButton zineFab = ViewBindings.findChildViewById(rootView, id);
      if (zineFab == null) {
        break missingId;
      }

      id = R.id.zine_flying_menu;
      TextView zineFlyingMenu = ViewBindings.findChildViewById(rootView, id);
      if (zineFlyingMenu == null) {
        break missingId;
      }

      id = R.id.zine_toolbar;
      Toolbar zineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zineToolbar == null) {
        break missingId;
      }

      return new ZineBinding((DrawerLayout) rootView, (DrawerLayout) rootView, ablZine, btnToTop, popupLayout, rvCategory, shimmerCategory, tabLayout, tabZine, viewPagerZine, zineBottomNavigationView, zineCategoryLayout, zineCategoryTitle, zineDrawer, zineFab, zineFlyingMenu, zineToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
