/*
 * Holds the views of the collection screen as final fields set once by the constructor; the drawer
 * root, the main list, a second list in the right drawer, the refresh layout, loading and empty
 * holders, a floating menu and a back-to-top button. The class does no inflation or lookup, so the
 * caller supplies all nine views.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of AlvinorCollectionActivity (R.layout.activity_alvinor_collection), built by AlvinorBindingFactory. */
public final class AlvinorCollectionBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final RelativeLayout emptyHolder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout loadingBig;

  @NonNull
  public final LinearLayout nsFlyingMenu;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightDrawer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow the field names in alphabetical order. list and rightDrawer are both
   * RecyclerViews, and emptyHolder and loadingBig are both RelativeLayouts, so swapping either
   * pair still compiles and silently binds the wrong view.
   */
  public AlvinorCollectionBinding(@NonNull DrawerLayout rootView, @NonNull FloatingActionButton btnToTop, @NonNull RelativeLayout emptyHolder, @NonNull RecyclerView list, @NonNull RelativeLayout loadingBig, @NonNull LinearLayout nsFlyingMenu, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rightDrawer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.emptyHolder = emptyHolder;
    this.list = list;
    this.loadingBig = loadingBig;
    this.nsFlyingMenu = nsFlyingMenu;
    this.refreshLayout = refreshLayout;
    this.rightDrawer = rightDrawer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
