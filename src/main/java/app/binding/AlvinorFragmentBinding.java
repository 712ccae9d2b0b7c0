/*
 * Binds a library home page that nests two kinds of child bindings. inflate inflates the layout,
 * attaches it to the parent only when asked, then finds five views by id and throws on the first
 * missing one. The constructor wraps the banner view and the two section views in their own
 * bindings through their bind methods, which check their own children in turn, so a missing view
 * at any depth fails during inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Views of a library's home (layout alvinor_fragment): the banners, the collections and popular
 * sections, the loader and the empty view, under a pull-to-refresh.
 */
public final class AlvinorFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final BannerRecyclerBinding banner;

  @NonNull
  public final AlvinorSectionBinding alvinorAll;

  @NonNull
  public final AlvinorSectionBinding alvinorPopular;

  @NonNull
  public final ProgressBar loadingBig;

  @NonNull
  public final TextView emptyView;

  /**
   * v[0] to v[4] follow the ids array in inflate. refresh and rootView point to the same
   * SwipeRefreshLayout, so refresh is the root under a second name.
   */
  private AlvinorFragmentBinding(@NonNull SwipeRefreshLayout rootView, View[] v) {
    this.rootView = rootView;
    this.refresh = rootView;
    this.banner = BannerRecyclerBinding.bind(v[0]);
    this.alvinorAll = AlvinorSectionBinding.bind(v[1]);
    this.alvinorPopular = AlvinorSectionBinding.bind(v[2]);
    this.loadingBig = (ProgressBar) v[3];
    this.emptyView = (TextView) v[4];
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvinorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the root is built against parent's layout params;
    // attaching is done by hand below. When attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.alvinor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The order here is the slot order the constructor reads: banner, both sections, loader, empty
    // view.
    int[] ids = {R.id.banner, R.id.alvinor_all, R.id.alvinor_popular, R.id.loading_big,
        R.id.empty_view};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(root, ids[k]);
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
      }
    }
    return new AlvinorFragmentBinding((SwipeRefreshLayout) root, views);
  }
}
