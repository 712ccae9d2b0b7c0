/*
 * Gives typed access to the loans-and-queue screen: the toolbar, the borrowed and queue lists,
 * their section titles and empty notes, and the footer with its caption. bind looks up nine ids in
 * order, fails on a missing one, and casts each by position into the private constructor. The
 * public constructor takes the same views in another order and passes them on under the short
 * field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;

/**
 * Views of the loans-and-queue screen. The short field names are the ones its callers read: d and
 * e the two section titles, h and i their empty notes, c the footer and b its caption.
 */
public final class ActivityAlvinorLoanQueueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView listBorrowed;

  @NonNull
  public final RecyclerView listQueue;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final TextView b;

  /**
   * Parameters follow bind's id order: toolbar, the two lists, the two titles, the two empty
   * notes, the footer, the caption.
   */
  private ActivityAlvinorLoanQueueBinding(LinearLayout rootView, MaterialToolbar toolbar,
      RecyclerView listBorrowed, RecyclerView listQueue, TextView d, TextView e, TextView h,
      TextView i, LinearLayout c, TextView b) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.listBorrowed = listBorrowed;
    this.listQueue = listQueue;
    this.d = d;
    this.e = e;
    this.h = h;
    this.i = i;
    this.c = c;
    this.b = b;
  }

  /** The views in the order the library screens' binding factory passes them. */
  public ActivityAlvinorLoanQueueBinding(LinearLayout rootView, TextView footerCaption,
      LinearLayout footer, TextView textBorrowed, TextView textQueue, RecyclerView listBorrowed,
      RecyclerView listQueue, TextView emptyBorrowed, TextView emptyQueue, MaterialToolbar toolbar) {
    // Maps descriptive names onto the short fields: textBorrowed to d, textQueue to e,
    // emptyBorrowed to h, emptyQueue to i, footer to c, footerCaption to b.
    this(rootView, toolbar, listBorrowed, listQueue, textBorrowed, textQueue, emptyBorrowed,
        emptyQueue, footer, footerCaption);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlvinorLoanQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; bind checks every view.
    return bind(inflater.inflate(R.layout.activity_alvinor_loan_queue, null, false));
  }

  @NonNull
  public static ActivityAlvinorLoanQueueBinding bind(@NonNull View rootView) {
    // Nine ids; index 0 is the toolbar and index 8 is footer_caption, in the same order as the
    // casts below.
    int[] ids = {R.id.toolbar, R.id.list_borrowed, R.id.list_queue, R.id.text_borrowed,
        R.id.text_queue, R.id.empty_borrowed, R.id.empty_queue, R.id.footer, R.id.footer_caption};
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      // The first missing id ends binding, and the message gives its full resource name.
      if (views[n] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[n]));
      }
    }
    // Each cast must match its index's view type. For example, views[7] is footer and must be a
    // LinearLayout.
    return new ActivityAlvinorLoanQueueBinding((LinearLayout) rootView, (MaterialToolbar) views[0],
        (RecyclerView) views[1], (RecyclerView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (TextView) views[6], (LinearLayout) views[7], (TextView) views[8]);
  }
}
