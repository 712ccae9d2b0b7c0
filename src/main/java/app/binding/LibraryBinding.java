package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the library tabs screen (fragment_library): the tab strip and pager, the shared FAB
 * and the delete showcase. LibraryFragment looks the views up and builds it.
 */
public final class LibraryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout layoutShowcase;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView showcaseView;

  public LibraryBinding(CoordinatorLayout rootView, FloatingActionButton fab, LinearLayout layoutShowcase, TabLayout tabs, ViewPager2 pager, ImageView showcaseView) {
    this.rootView = rootView;
    this.fab = fab;
    this.layoutShowcase = layoutShowcase;
    this.tabs = tabs;
    this.pager = pager;
    this.showcaseView = showcaseView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
