/*
 * Binds activity_library_publisher_download, a ConstraintLayout screen with a toolbar, a
 * SwipeRefreshLayout, a RecyclerView, a RelativeLayout and a floating button. inflate creates the
 * tree without a parent and looks up the five children in a fixed order, stopping at the first
 * missing one with a NullPointerException naming its resource. Otherwise it casts the root and
 * builds the binding. Its btn_to_top, loading_big, recycler_view_library and toolbar ids share
 * names with those LibraryDownloadBinding looks up, but each lookup runs against its own inflated
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LibraryPublisherDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnToTop;

  @NonNull
  public final RelativeLayout loadingBig;

  @NonNull
  public final RecyclerView recyclerViewLibrary;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshPublisher;

  @NonNull
  public final MaterialToolbar toolbar;

  public LibraryPublisherDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnToTop, @NonNull RelativeLayout loadingBig,
      @NonNull RecyclerView recyclerViewLibrary, @NonNull SwipeRefreshLayout swipeRefreshPublisher,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnToTop = btnToTop;
    this.loadingBig = loadingBig;
    this.recyclerViewLibrary = recyclerViewLibrary;
    this.swipeRefreshPublisher = swipeRefreshPublisher;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LibraryPublisherDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller chooses where the root goes, and the root's own layout_
    // attributes yield no layout params at this point.
    View rootView = inflater.inflate(R.layout.activity_library_publisher_download, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_to_top;
      FloatingActionButton btnToTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnToTop == null) {
        break missingId;
      }

      id = R.id.loading_big;
      RelativeLayout loadingBig = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingBig == null) {
        break missingId;
      }

      id = R.id.recycler_view_library;
      RecyclerView recyclerViewLibrary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLibrary == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_publisher;
      SwipeRefreshLayout swipeRefreshPublisher = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPublisher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unlike the drawer screen, this root is cast only after every child is found, so a wrong
      // root type surfaces as ClassCastException only when the layout is otherwise complete.
      return new LibraryPublisherDownloadBinding((ConstraintLayout) rootView, btnToTop, loadingBig,
          recyclerViewLibrary, swipeRefreshPublisher, toolbar);
    }
    // id names the failing lookup: with swipe_refresh_publisher absent, the first three lookups
    // succeed and the message names swipe_refresh_publisher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
