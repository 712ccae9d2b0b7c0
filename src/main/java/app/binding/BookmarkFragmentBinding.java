/*
 * Exposes the bookmarkList RecyclerView and the emptyText TextView from a FrameLayout root that
 * the caller has already inflated. bind() requires both children and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class BookmarkFragmentBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView bookmarkList;

  public final TextView emptyText;

  /**
   * The constructor takes emptyText before bookmarkList, the reverse of the field order, and
   * bind() passes them in constructor order.
   */
  public BookmarkFragmentBinding(FrameLayout rootView, TextView emptyText,
      RecyclerView bookmarkList) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
    this.emptyText = emptyText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BookmarkFragmentBinding bind(View rootView) {
    int id;
    // bookmarkList is checked first, so if both children are absent the message names
    // bookmarkList.
    missingId: {
      id = R.id.bookmarkList;
      RecyclerView bookmarkList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new BookmarkFragmentBinding((FrameLayout) rootView, emptyText, bookmarkList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
