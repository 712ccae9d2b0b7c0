/*
 * Binds the library screen: inflate inflates the layout with no parent, fetches the pager, both
 * tab bars and the toolbar by id from the new root, and hands them to the constructor, which
 * stores them plus one alias field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** Views of AlvinorActivity (R.layout.activity_perpustakaan), built by AlvinorBindingFactory. */
public final class AlvinorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager2 bookViewPager;

  @NonNull
  public final TabLayout bottomBar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MaterialToolbar toolbar;

  /** The bottom bar under the name AlvinorActivity reads. */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * tabLayout is assigned the same object as bottomBar, so a listener or tab added through either
   * name lands on one view; tab stays a separate TabLayout.
   */
  public AlvinorBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 bookViewPager, @NonNull TabLayout bottomBar, @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bookViewPager = bookViewPager;
    this.bottomBar = bottomBar;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tabLayout = bottomBar;
  }

  /**
   * The root must be a CoordinatorLayout or the cast throws. findViewById results are passed on as
   * they are, so a view absent from the layout arrives as a null field.
   */
  @NonNull
  public static AlvinorBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(com.bravemex.android.R.layout.activity_perpustakaan, null, false);
    return new AlvinorBinding((CoordinatorLayout) root, root.findViewById(com.bravemex.android.R.id.book_view_pager),
        root.findViewById(com.bravemex.android.R.id.bottomBar), root.findViewById(com.bravemex.android.R.id.tab),
        root.findViewById(com.bravemex.android.R.id.toolbar));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
