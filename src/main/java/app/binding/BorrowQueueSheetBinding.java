/*
 * Wraps a ConstraintLayout-rooted sheet layout whose two required children are fetched once by
 * inflate and exposed as final fields. The lookup finds header first and then list, and a missing
 * one aborts with a NullPointerException carrying its resource name. Only when both exist is the
 * binding built, with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for bottom_select_alvinor_setting_queue_borrow: a header text above a RecyclerView list.
 */
public final class BorrowQueueSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  public BorrowQueueSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
  }

  @NonNull
  public static BorrowQueueSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The root is created without being added to parent, and a null parent is accepted; in that
    // case the root's own layout_ attributes are not turned into layout params.
    View rootView = inflater.inflate(R.layout.bottom_select_alvinor_setting_queue_borrow, parent, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; anything else throws
      // ClassCastException here, after both children were already found.
      return new BorrowQueueSheetBinding((ConstraintLayout) rootView, header, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
