/*
 * Inflates or wraps the edition layout, finds its ten child views by id and keeps them in public
 * final fields. inflate only inflates and hands the view to bind; bind does the lookups and is the
 * only way to build the object, since the constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Views of one library edition (item): cover, title and date, the status line, the download
 * progress block, and the overlay and icon shown while an edition is not on the device.
 */
public final class ItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView downloadIcon;

  private ItemBinding(FrameLayout rootView, ImageView coverView, TextView titleView, TextView dateView, TextView statusText, View divider, LinearLayout progressHolder, ProgressBar progressBar, TextView progressText, View overlay, ImageView downloadIcon) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.titleView = titleView;
    this.dateView = dateView;
    this.statusText = statusText;
    this.divider = divider;
    this.progressHolder = progressHolder;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.overlay = overlay;
    this.downloadIcon = downloadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so parent only supplies layout parameters and the caller must add the
   * returned root itself; parent may be null.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item, parent, false));
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // The position of each id must match the index cast for it in the constructor call below, e.g.
    // ids[4] is the divider, kept as a plain View.
    int[] ids = {R.id.cover_view, R.id.title_view, R.id.date_view, R.id.status_text, R.id.divider, R.id.progress_holder, R.id.progress_bar, R.id.progress_text, R.id.overlay, R.id.download_icon};
    View[] views = new View[ids.length];
    for (int n = 0; n < ids.length; n++) {
      views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
      // Stops at the first id with no match and throws a NullPointerException naming that
      // resource, so no half-filled binding is returned.
      if (views[n] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[n]));
      }
    }
    // The root must be a FrameLayout or this cast throws ClassCastException; divider and overlay
    // stay plain Views.
    return new ItemBinding((FrameLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], views[4], (LinearLayout) views[5], (ProgressBar) views[6], (TextView) views[7], views[8], (ImageView) views[9]);
  }
}
