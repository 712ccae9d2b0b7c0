/*
 * Gives typed access to the emptyText TextView and a RecyclerView with ID thumbnailList inside a
 * FrameLayout root that a caller has already inflated. bind() is the only factory and fails fast
 * when either child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Holds a frame root, empty-state text and recycler, passed in by the caller. bind() binds the thumbnail
 * tab's layout.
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

  /** Binds fragment_pdf_thumbnail.xml (the PDF reader's thumbnail tab). */
  public static BookmarkListLayoutBinding bind(View rootView) {
    // Nested checks replace a labelled block. id changes to thumbnailList only after emptyText is
    // found, so the message names emptyText when it is missing and thumbnailList when only the
    // recycler is missing.
    int id = R.id.emptyText;
    TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (emptyText != null) {
      id = R.id.thumbnailList;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler != null) {
        return new BookmarkListLayoutBinding((FrameLayout) rootView, emptyText, recycler);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
