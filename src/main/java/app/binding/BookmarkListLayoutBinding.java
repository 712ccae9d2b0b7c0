package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame root, empty-state text and recycler, passed in by the caller. It has no inflate or
 * bind method.
 */
public final class BookmarkListLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView emptyText;

  public final RecyclerView recycler;

  public BookmarkListLayoutBinding(FrameLayout rootView, TextView emptyText,
      RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.recycler = recycler;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
