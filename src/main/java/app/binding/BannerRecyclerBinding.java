/*
 * Wraps a FrameLayout that a caller has already inflated and exposes its two RecyclerViews. bind()
 * looks both up by ID under the given root and passes them, with the root cast to FrameLayout, to
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BannerRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView bannerRecycler;

  public final RecyclerView bannerRecycler2;

  public BannerRecyclerBinding(FrameLayout rootView, RecyclerView recyclerViewBanner,
      RecyclerView recyclerViewBanner2) {
    this.rootView = rootView;
    this.bannerRecycler = recyclerViewBanner;
    this.bannerRecycler2 = recyclerViewBanner2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No result is checked before construction, so each field holds exactly what findChildViewById
   * returned for its ID.
   */
  public static BannerRecyclerBinding bind(View rootView) {
    RecyclerView recyclerViewBanner =
        (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_banner);
    RecyclerView recyclerViewBanner2 =
        (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_banner2);
    return new BannerRecyclerBinding((FrameLayout) rootView, recyclerViewBanner,
        recyclerViewBanner2);
  }
}
