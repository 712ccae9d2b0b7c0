package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Views of a library banner's information page (layout alvinor_info_banner): its title and
 * description under a toolbar.
 */
public final class AlvinorInfoBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  private AlvinorInfoBannerBinding(@NonNull LinearLayout rootView, View[] v) {
    this.rootView = rootView;
    this.toolbar = (Toolbar) v[0];
    this.titleText = (TextView) v[1];
    this.descriptionText = (TextView) v[2];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlvinorInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.alvinor_info_banner, null, false);
    int[] ids = {R.id.toolbar, R.id.title_text, R.id.description_text};
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(root, ids[k]);
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
      }
    }
    return new AlvinorInfoBannerBinding((LinearLayout) root, views);
  }
}
