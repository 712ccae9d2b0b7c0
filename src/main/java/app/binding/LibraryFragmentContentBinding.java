/*
 * Binds the library content layout: a FrameLayout root with two FloatingActionButtons, a
 * RecyclerView, a SwipeRefreshLayout, a RelativeLayout loading holder and a LinearLayout empty
 * view with a caption TextView. inflate() creates R.layout.library_fragment_content against the
 * given parent without attaching it and checks the seven IDs in order. It returns a binding of six
 * children plus the root, or throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LibraryFragmentContentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FloatingActionButton btnToTop;

  public final RecyclerView fragLibRecycleView;

  public final SwipeRefreshLayout fragLibSwipeRefresh;

  public final RelativeLayout fragLoadingHolder;

  public final LinearLayout libraryEmptyView;

  public final TextView textEmptyCaption;

  public LibraryFragmentContentBinding(FrameLayout rootView, FloatingActionButton btnToTop,
      RecyclerView fragLibRecycleView, SwipeRefreshLayout fragLibSwipeRefresh,
      RelativeLayout fragLoadingHolder, LinearLayout libraryEmptyView, TextView textEmptyCaption) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.fragLibRecycleView = fragLibRecycleView;
    this.fragLibSwipeRefresh = fragLibSwipeRefresh;
    this.fragLoadingHolder = fragLoadingHolder;
    this.libraryEmptyView = libraryEmptyView;
    this.textEmptyCaption = textEmptyCaption;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the returned root is not yet a child of parent, and the caller adds
   * it.
   */
  public static LibraryFragmentContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.library_fragment_content, parent, false);
    int id;
    missingId: {
      // Lookups run in a fixed order and id is assigned before each one, so the message reports
      // the earliest missing ID. For example, with frag_lib_recycle_view absent, btn_to_top and
      // frag_lib_fab pass and the break leaves id at frag_lib_recycle_view.
      id = R.id.btn_to_top;
      FloatingActionButton btnToTop = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
      if (btnToTop == null) {
        break missingId;
      }

      // Required in the layout, but not kept in the binding.
      id = R.id.frag_lib_fab;
      FloatingActionButton fragLibFab = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
      if (fragLibFab == null) {
        break missingId;
      }

      id = R.id.frag_lib_recycle_view;
      RecyclerView fragLibRecycleView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (fragLibRecycleView == null) {
        break missingId;
      }

      id = R.id.frag_lib_swipe_refresh;
      SwipeRefreshLayout fragLibSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
      if (fragLibSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.frag_loading_holder;
      RelativeLayout fragLoadingHolder = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (fragLoadingHolder == null) {
        break missingId;
      }

      id = R.id.library_empty_view;
      LinearLayout libraryEmptyView = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (libraryEmptyView == null) {
        break missingId;
      }

      id = R.id.text_empty_caption;
      TextView textEmptyCaption = (TextView) ViewBindings.findChildViewById(root, id);
      if (textEmptyCaption == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout's root element is of
      // another type.
      return new LibraryFragmentContentBinding((FrameLayout) root, btnToTop, fragLibRecycleView,
          fragLibSwipeRefresh, fragLoadingHolder, libraryEmptyView, textEmptyCaption);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
