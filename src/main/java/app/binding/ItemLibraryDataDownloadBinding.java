/*
 * Holds the fourteen views of one library download row, root included, and returns the root for
 * ViewBinding. Fields are final and keep exactly the objects passed to the constructor; nothing
 * here checks type, null or position.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of the row layout; the adapter looks them up and hands them in.
 */
public final class ItemLibraryDataDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final LinearLayout holderTitle;

  @NonNull
  public final ImageView imageLabelDownload;

  @NonNull
  public final ImageView imageView;

  /**
   * lnsHolder is a ConstraintLayout like rootView, but getRoot returns rootView only.
   */
  @NonNull
  public final ConstraintLayout lnsHolder;

  @NonNull
  public final FrameLayout lnsLabelDownload;

  @NonNull
  public final ProgressBar lnsProgress;

  @NonNull
  public final FrameLayout lnsProgressHolder;

  @NonNull
  public final ImageView lnsRibbon;

  @NonNull
  public final TextView textViewPubDate;

  @NonNull
  public final TextView textviewDlProgressLibrary;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Several parameters share a type: two ImageViews side by side, two ConstraintLayouts (rootView
   * and lnsHolder), two FrameLayouts and four TextViews at the end. A swapped pair still compiles,
   * so the call site must follow this exact order.
   */
  public ItemLibraryDataDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardImage, @NonNull LinearLayout holderTitle, @NonNull ImageView imageLabelDownload, @NonNull ImageView imageView, @NonNull ConstraintLayout lnsHolder, @NonNull FrameLayout lnsLabelDownload, @NonNull ProgressBar lnsProgress, @NonNull FrameLayout lnsProgressHolder, @NonNull ImageView lnsRibbon, @NonNull TextView textViewPubDate, @NonNull TextView textviewDlProgressLibrary, @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.holderTitle = holderTitle;
    this.imageLabelDownload = imageLabelDownload;
    this.imageView = imageView;
    this.lnsHolder = lnsHolder;
    this.lnsLabelDownload = lnsLabelDownload;
    this.lnsProgress = lnsProgress;
    this.lnsProgressHolder = lnsProgressHolder;
    this.lnsRibbon = lnsRibbon;
    this.textViewPubDate = textViewPubDate;
    this.textviewDlProgressLibrary = textviewDlProgressLibrary;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Returns the first constructor argument, the view a ViewBinding user treats as the whole row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
