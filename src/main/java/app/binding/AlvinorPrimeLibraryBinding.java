/*
 * Holds the library list screen's views as final fields set once by the constructor: a drawer
 * root, a list inside a refresh layout, an empty caption, a floating menu, a back-to-top button
 * and the toolbar. The caller supplies every view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of AlvinorPrimeLibraryActivity (R.layout.activity_alvinor_prime_library), built by AlvinorBindingFactory. */
public final class AlvinorPrimeLibraryBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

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

  /**
   * Parameters follow the field names alphabetically; each has a different type, so most mistakes
   * in argument order fail to compile.
   */
  public AlvinorPrimeLibraryBinding(@NonNull DrawerLayout rootView, @NonNull FloatingActionButton btnToTop, @NonNull LinearLayout nsFlyingMenu, @NonNull RecyclerView recyclerViewLibrary, @NonNull SwipeRefreshLayout refresh, @NonNull TextView textEmptyCaption, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.nsFlyingMenu = nsFlyingMenu;
    this.recyclerViewLibrary = recyclerViewLibrary;
    this.refresh = refresh;
    this.textEmptyCaption = textEmptyCaption;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
