/*
 * Holds the notification screen's views, looked up once by ID after inflation so the activity can
 * use them as fields. Inflation happens with no parent, so the root's own layout params are not
 * resolved against any container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of layout activity_notification.xml: the notification centre (channel chips, the list,
 * its empty state and the back-to-top button).
 */
public final class NotificationBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view class sits under button_to_top fits; a caller needing
   * more has to cast.
   */
  public final View buttonToTop;

  public final ChipGroup chipGroup;

  public final LinearLayout llNodata;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  private NotificationBinding(LinearLayout rootView, View buttonToTop, ChipGroup chipGroup, LinearLayout llNodata, RecyclerView recyclerView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonToTop = buttonToTop;
    this.chipGroup = chipGroup;
    this.llNodata = llNodata;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_notification, null, false);
    // Each view is fetched from root through RequiredViews.find in constructor-argument order, and
    // root is cast to LinearLayout, the type getRoot returns.
    return new NotificationBinding((LinearLayout) root, RequiredViews.find(root, R.id.button_to_top), RequiredViews.find(root, R.id.chip_group), RequiredViews.find(root, R.id.ll_nodata), RequiredViews.find(root, R.id.recycler_view), RequiredViews.find(root, R.id.toolbar));
  }
}
