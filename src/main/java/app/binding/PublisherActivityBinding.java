/*
 * Inflates activity_book_publisher_banner, whose root is a DrawerLayout, and binds a publisher
 * screen's drawer category list, custom FlyingButton, floating action button, category count,
 * search field, loading holder, tab list, SwipeRefreshLayout and top app bar. inflate checks ids
 * one by one inside a labeled block and throws a NullPointerException naming the first absent one.
 * The drawer field is taken from the root itself rather than looked up. The binding is built only
 * after every check passes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bravemex.android.R;
import com.bravemex.android.revamp.customview.FlyingButton;

import androidx.viewbinding.ViewBindings;

public final class PublisherActivityBinding implements ViewBinding {
  /**
   * Same object as drawer: both are the inflated root cast to DrawerLayout.
   */
  public final DrawerLayout rootView;

  public final RecyclerView bookDrawerCategory;

  /**
   * FlyingButton is the app's own view class. The cast expects the book_flying_menu view to be
   * one.
   */
  public final FlyingButton bookFlyingMenu;

  public final FloatingActionButton bpubFab;

  public final TextView categoryCount;

  /**
   * Never looked up by id, so it can't trigger the missing-view exception. It is simply the root,
   * cast to DrawerLayout.
   */
  public final DrawerLayout drawer;

  public final TextInputEditText editTextSearch;

  public final LinearLayout loadingStart;

  public final RecyclerView recyclerViewTab;

  public final SwipeRefreshLayout swipeRefresh;

  public final MaterialToolbar topAppBar;

  public PublisherActivityBinding(DrawerLayout rootView,
      RecyclerView bookDrawerCategory, FlyingButton bookFlyingMenu,
      FloatingActionButton bpubFab, TextView categoryCount,
      DrawerLayout drawer, TextInputEditText editTextSearch,
      LinearLayout loadingStart, RecyclerView recyclerViewTab,
      SwipeRefreshLayout swipeRefresh, MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.bookDrawerCategory = bookDrawerCategory;
    this.bookFlyingMenu = bookFlyingMenu;
    this.bpubFab = bpubFab;
    this.categoryCount = categoryCount;
    this.drawer = drawer;
    this.editTextSearch = editTextSearch;
    this.loadingStart = loadingStart;
    this.recyclerViewTab = recyclerViewTab;
    this.swipeRefresh = swipeRefresh;
    this.topAppBar = topAppBar;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static PublisherActivityBinding inflate(LayoutInflater inflater) {
    // Null parent with attachToRoot false returns the root detached, and the root's layout_
    // attributes get no LayoutParams from a parent. The root is assumed to be a DrawerLayout by
    // the later casts.
    View rootView = inflater.inflate(R.layout.activity_book_publisher_banner, null, false);
    // Set before each lookup so that, after a break, it names the view that was absent.
    int id;
    missingId: {
      id = R.id.book_drawer_category;
      RecyclerView bookDrawerCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookDrawerCategory == null) {
        break missingId;
      }

      id = R.id.book_flying_menu;
      FlyingButton bookFlyingMenu = (FlyingButton) ViewBindings.findChildViewById(rootView, id);
      if (bookFlyingMenu == null) {
        break missingId;
      }

      id = R.id.bpub_fab;
      FloatingActionButton bpubFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (bpubFab == null) {
        break missingId;
      }

      id = R.id.button_top;
      FloatingActionButton buttonTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTop == null) {
        break missingId;
      }

      id = R.id.category_count;
      TextView categoryCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryCount == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a DrawerLayout throws
      // ClassCastException only after bpub_fab, button_top and category_count have been found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.edit_text_search;
      TextInputEditText editTextSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.loading_start;
      LinearLayout loadingStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingStart == null) {
        break missingId;
      }

      id = R.id.recycler_view_tab;
      RecyclerView recyclerViewTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_input_layout_search;
      TextInputLayout textInputLayoutSearch = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSearch == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Every lookup before this point passed. The constructor then gets non-null views, with the
      // root passed twice, once as rootView and once as drawer.
      return new PublisherActivityBinding((DrawerLayout) rootView, bookDrawerCategory,
          bookFlyingMenu, bpubFab, categoryCount, drawer, editTextSearch, loadingStart,
          recyclerViewTab, swipeRefresh, topAppBar);
    }
    // Example: if all views up to loading_start are found but recycler_view_tab is missing, id
    // equals R.id.recycler_view_tab, and the exception reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
