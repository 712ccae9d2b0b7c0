package app.binding;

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

  public AlvinorBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 bookViewPager, @NonNull TabLayout bottomBar, @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bookViewPager = bookViewPager;
    this.bottomBar = bottomBar;
    this.tab = tab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
