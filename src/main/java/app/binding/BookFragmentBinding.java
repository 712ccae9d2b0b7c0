/*
 * Holds typed references to the views of the book_fragment layout, so callers avoid repeated
 * lookups. The static inflate builds the view tree without attaching it and looks up four required
 * children in a fixed order. If any child cannot be found, the lookup stops at that child and ends
 * in a NullPointerException naming its resource; otherwise the views go to the constructor
 * together with the root. The root is cast to SwipeRefreshLayout, so the layout's top element must
 * be one, and getRoot returns that same root for a caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BookFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout bookEmptyView;

  @NonNull
  public final RelativeLayout loadingBig;

  @NonNull
  public final RelativeLayout loadingSmall;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same object as rootView, because inflate passes the cast root for both parameters;
   * refreshing through either field acts on one view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public BookFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout bookEmptyView, @NonNull RelativeLayout loadingBig,
      @NonNull RelativeLayout loadingSmall, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bookEmptyView = bookEmptyView;
    this.loadingBig = loadingBig;
    this.loadingSmall = loadingSmall;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false with the parent lets the inflater use the parent for the root's layout params
    // without adding the root to it, so the caller attaches it later.
    View rootView = inflater.inflate(R.layout.book_fragment, parent, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.book_empty_view;
      RelativeLayout bookEmptyView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookEmptyView == null) {
        break missingId;
      }

      id = R.id.fbook_loading_big;
      RelativeLayout loadingBig = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingBig == null) {
        break missingId;
      }

      id = R.id.fbook_loading_small;
      RelativeLayout loadingSmall = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingSmall == null) {
        break missingId;
      }

      id = R.id.fbook_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh view, and this cast runs only after all four lookups
      // succeed; a top element that is not a SwipeRefreshLayout throws ClassCastException here
      // instead of the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new BookFragmentBinding(refreshLayout, bookEmptyView, loadingBig,
          loadingSmall, recyclerView, refreshLayout);
    }
    // Reached only through a break, with id holding the lookup that failed: if the first two views
    // exist and the third does not, id is R.id.fbook_loading_small, and getResourceName renders it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
