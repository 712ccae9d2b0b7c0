/*
 * Wraps the root and three text views of one download-history row; with no inflate or bind here,
 * the caller finds the views and the fields keep exactly what it passes.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of one row of a subscription's download history (R.layout.item_new_edisi_download_history), built by DownloadHistoryAdapter. */
public final class ItemNewEdisiDownloadHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewLabelDownload;

  @NonNull
  public final TextView textViewLabelEdisi;

  @NonNull
  public final TextView textViewLabelPublish;

  /**
   * All three text parameters are TextViews in download, edition, publish order; a swapped pair
   * compiles and shows text in the wrong place.
   */
  public ItemNewEdisiDownloadHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewLabelDownload,
      @NonNull TextView textViewLabelEdisi, @NonNull TextView textViewLabelPublish) {
    this.rootView = rootView;
    this.textViewLabelDownload = textViewLabelDownload;
    this.textViewLabelEdisi = textViewLabelEdisi;
    this.textViewLabelPublish = textViewLabelPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
