/*
 * Binds one home section from an already inflated view: bind finds the title, see-all button and
 * list by id under the given root, throws on the first one missing, and passes them to the private
 * constructor. AlvinorFragmentBinding calls bind once for each of its two sections, so each call
 * reads only its own subtree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Views of one section of a library's home (layout alvinor_section): its title, the see-all
 * button and the list of collections.
 */
public final class AlvinorSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView buttonSeeAllNewRelease;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so bind is the only way to build one and every instance has passed its lookup check.
   */
  private AlvinorSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView buttonSeeAllNewRelease, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.buttonSeeAllNewRelease = buttonSeeAllNewRelease;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvinorSectionBinding bind(@NonNull View rootView) {
    // v[0], v[1] and v[2] are cast in this order in the return below, so the two lists must stay
    // aligned.
    int[] ids = {R.id.tv_title, R.id.button_see_all_new_release, R.id.recycler};
    View[] v = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      v[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      // The message resolves the id to its package:id/entry name, naming the first missing view
      // only.
      if (v[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
      }
    }
    return new AlvinorSectionBinding((LinearLayout) rootView, (TextView) v[0], (ImageView) v[1],
        (RecyclerView) v[2]);
  }
}
