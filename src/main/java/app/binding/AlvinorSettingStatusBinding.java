/*
 * Gathers the views of the request-list screen into one object, whose getRoot supplies the view to
 * show as content.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of layout activity_alvinor_setting_status_member.xml: the list of a library's membership requests (toolbar, list, empty text).
 */
public final class AlvinorSettingStatusBinding implements ViewBinding {
  public final TextView textNoData;

  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final MaterialToolbar toolbar;

  /**
   * The order differs from most bindings here: textNoData comes before rootView, so callers must
   * pass the empty-state text first.
   */
  public AlvinorSettingStatusBinding(TextView textNoData, ConstraintLayout rootView, RecyclerView list, MaterialToolbar toolbar) {
    this.textNoData = textNoData;
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
