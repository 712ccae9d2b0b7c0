package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;

/**
 * Views of the library home (layout alvinor): the toolbar, the tab strips and the pager holding
 * one page per library.
 */
public final class AlvinorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 bookViewPager;

  private AlvinorBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.toolbar = (Toolbar) v[0];
    this.tabLayout = (TabLayout) v[1];
    this.tab = (TabLayout) v[2];
    this.bookViewPager = (ViewPager2) v[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvinorBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.alvinor, null, false);
    int[] ids = {R.id.toolbar, R.id.tab_layout, R.id.tab, R.id.book_view_pager};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(root, ids[k]);
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
      }
    }
    return new AlvinorBinding((LinearLayout) root, views);
  }
}
