/*
 * Validates a new-release list section and keeps only its ConstraintLayout root. bind checks seven
 * ids in order. Three are cast to ShapeableImageView, so a view of another class throws
 * ClassCastException, while the other four are tested only for presence. The first missing id ends
 * the labeled block with a NullPointerException naming it, and otherwise the root is wrapped and
 * returned.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bravemex.android.R;

public final class NewReleaseListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public NewReleaseListBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated: rootView must already hold the children, and rootView itself becomes the
   * binding's root.
   */
  public static NewReleaseListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_see_all_new_release;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_release;
      // Under this binding, recycler_view_new_release must be a ShapeableImageView;
      // NewReleaseBinding.bind casts a view with the same id to RecyclerView.
      ShapeableImageView recyclerViewNewRelease = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewRelease == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_release_2;
      ShapeableImageView recyclerViewNewRelease2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewRelease2 == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_release_3;
      ShapeableImageView recyclerViewNewRelease3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewRelease3 == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_release_4;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_release_5;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.text_view_new_release_label;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new NewReleaseListBinding((ConstraintLayout) rootView);
    }
    // Example: if the first three ids resolve but recycler_view_new_release_4 does not, id equals
    // R.id.recycler_view_new_release_4, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
