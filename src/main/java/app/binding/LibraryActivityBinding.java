/*
 * Inflates the library screen layout and finds three child views by id; bind is the only way to
 * build the object because the constructor is private, and it either returns a full binding or
 * throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;

/**
 * Views of the library screen (library_activity): the drawer, its right-hand panel, the toolbar
 * with the reload item, and the container that holds LibraryFragment.
 */
public final class LibraryActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Set to the root itself, so drawerLayout and rootView are always the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout libraryDrawer;

  private LibraryActivityBinding(DrawerLayout rootView, MaterialToolbar toolbar, FrameLayout container, FrameLayout libraryDrawer) {
    this.rootView = rootView;
    this.drawerLayout = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.libraryDrawer = libraryDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root.
    return bind(inflater.inflate(R.layout.library_activity, null, false));
  }

  @NonNull
  public static LibraryActivityBinding bind(@NonNull View rootView) {
    // The order must match the indices cast in the constructor call below.
    int[] ids = {R.id.toolbar, R.id.container, R.id.library_drawer};
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      // Stops at the first missing id with a NullPointerException naming it.
      if (views[n] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[n]));
      }
    }
    // The layout root must be a DrawerLayout or this cast throws.
    return new LibraryActivityBinding((DrawerLayout) rootView, (MaterialToolbar) views[0], (FrameLayout) views[1], (FrameLayout) views[2]);
  }
}
