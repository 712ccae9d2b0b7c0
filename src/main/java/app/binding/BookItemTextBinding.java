/*
 * Binds the book_item_list_text layout, whose RelativeLayout root holds a container and two text
 * views for a title and a count. inflate looks up the three children below the root and stops at
 * the first one that is missing, throwing a NullPointerException that names it. Otherwise it
 * builds the binding, storing the root twice, as rootView and as itemLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BookItemTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView titleText;

  public BookItemTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView countText, @NonNull RelativeLayout itemLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.countText = countText;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static BookItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only informs layout params here and the root is not added to it, so attaching is
    // left to the caller or the container.
    View rootView = inflater.inflate(R.layout.book_item_list_text, parent, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tl_container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tl_count;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // This cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even in a layout where tl_title would also be missing.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tl_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BookItemTextBinding(itemLayout, container, countText, itemLayout,
          titleText);
    }
    // id holds the last lookup attempted: if tl_container is found but tl_count is not, the
    // message carries tl_count's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
