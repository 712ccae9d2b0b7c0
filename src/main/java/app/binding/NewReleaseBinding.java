/*
 * Binds a new-release section that is already inflated: a see-all ImageView, a RecyclerView and a
 * label TextView, under a ConstraintLayout root. bind checks the three ids in that order and
 * throws a NullPointerException naming the first missing one. BookListScreenBinding.inflate calls
 * bind on the view with id banner_binding, so a missing child here also aborts that screen's
 * inflate.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

public final class NewReleaseBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView buttonSeeAllNewRelease;

  public final RecyclerView recyclerViewNewRelease;

  public final TextView textViewNewReleaseLabel;

  public NewReleaseBinding(ConstraintLayout rootView,
      ImageView buttonSeeAllNewRelease, RecyclerView recyclerViewNewRelease,
      TextView textViewNewReleaseLabel) {
    this.rootView = rootView;
    this.buttonSeeAllNewRelease = buttonSeeAllNewRelease;
    this.recyclerViewNewRelease = recyclerViewNewRelease;
    this.textViewNewReleaseLabel = textViewNewReleaseLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain the section's children. Nothing is inflated, and the final cast
   * requires rootView itself to be a ConstraintLayout.
   */
  public static NewReleaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_see_all_new_release;
      ImageView buttonSeeAllNewRelease = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllNewRelease == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_release;
      // Typed as RecyclerView, so a view with this id of another class fails with
      // ClassCastException here instead of reaching the missing-id message.
      RecyclerView recyclerViewNewRelease = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewRelease == null) {
        break missingId;
      }

      id = R.id.text_view_new_release_label;
      TextView textViewNewReleaseLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNewReleaseLabel == null) {
        break missingId;
      }

      return new NewReleaseBinding((ConstraintLayout) rootView, buttonSeeAllNewRelease,
          recyclerViewNewRelease, textViewNewReleaseLabel);
    }
    // Example: if the see-all button is found but recycler_view_new_release is not, id equals
    // R.id.recycler_view_new_release, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
