/*
 * Binds the activity_library_download screen, whose DrawerLayout root contains a toolbar, a
 * SwipeRefreshLayout, two RecyclerViews, a LinearLayout, a RelativeLayout, a caption TextView and
 * a floating button. inflate creates the tree with no parent and fetches seven children one by one
 * in a fixed order, stopping at the first missing one with a NullPointerException naming its
 * resource. The root also serves as the drawerLayout field, so rootView and drawerLayout are one
 * object. No lookup checks nesting: each child may sit anywhere below the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LibraryDownloadBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

  /**
   * This is the same instance as rootView, because inflate passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout loadingBig;

  @NonNull
  public final RecyclerView nsCatRecyclerView;

  @NonNull
  public final LinearLayout nsFlyingMenu;

  @NonNull
  public final RecyclerView recyclerViewLibrary;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView textEmptyCaption;

  @NonNull
  public final MaterialToolbar toolbar;

  public LibraryDownloadBinding(@NonNull DrawerLayout rootView,
      @NonNull FloatingActionButton btnToTop, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout loadingBig, @NonNull RecyclerView nsCatRecyclerView,
      @NonNull LinearLayout nsFlyingMenu, @NonNull RecyclerView recyclerViewLibrary,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView textEmptyCaption,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.drawerLayout = drawerLayout;
    this.loadingBig = loadingBig;
    this.nsCatRecyclerView = nsCatRecyclerView;
    this.nsFlyingMenu = nsFlyingMenu;
    this.recyclerViewLibrary = recyclerViewLibrary;
    this.refresh = refresh;
    this.textEmptyCaption = textEmptyCaption;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LibraryDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate takes no parent, so the caller decides where the root goes, for instance as an
    // activity's content view.
    View rootView = inflater.inflate(R.layout.activity_library_download, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_to_top;
      FloatingActionButton btnToTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnToTop == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a missing btn_to_top is reported before a wrong
      // root type would throw ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loading_big;
      RelativeLayout loadingBig = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingBig == null) {
        break missingId;
      }

      id = R.id.ns_cat_recycler_view;
      RecyclerView nsCatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (nsCatRecyclerView == null) {
        break missingId;
      }

      id = R.id.ns_flying_menu;
      LinearLayout nsFlyingMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nsFlyingMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view_library;
      RecyclerView recyclerViewLibrary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLibrary == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_empty_caption;
      TextView textEmptyCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmptyCaption == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // drawerLayout is passed twice, once as rootView and once as drawerLayout, matching the
      // constructor's parameter order.
      return new LibraryDownloadBinding(drawerLayout, btnToTop, drawerLayout, loadingBig,
          nsCatRecyclerView, nsFlyingMenu, recyclerViewLibrary, refresh, textEmptyCaption, toolbar);
    }
    // If, say, btn_to_top, loading_big and ns_cat_recycler_view exist but ns_flying_menu does not,
    // id equals R.id.ns_flying_menu here and no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
