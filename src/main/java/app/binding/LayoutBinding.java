/*
 * Holds fifteen views of one last-read library tile, root included, and returns the root for
 * ViewBinding. Fields are final and keep exactly the objects the constructor gets, with no lookup
 * or check here.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of library_item_last_read; the adapter looks them up and hands them in.
 */
public final class LayoutBinding implements ViewBinding {
  /**
   * The root is a FrameLayout like lnsHolder, lnsPaused and lnsProgressHolder; getRoot always
   * returns this one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coverDownload;

  @NonNull
  public final ImageView lnsCover;

  @NonNull
  public final ConstraintLayout lnsCoverDownload;

  /**
   * Three fields are typed AppCompatImageView, narrower than the ImageView fields above; an
   * AppCompatImageView also fits the ImageView slots, but a plain ImageView does not fit these.
   */
  @NonNull
  public final AppCompatImageView lnsCoverShade;

  @NonNull
  public final AppCompatImageView lnsFolder;

  @NonNull
  public final TextView lnsFolderText;

  @NonNull
  public final FrameLayout lnsHolder;

  @NonNull
  public final FrameLayout lnsPaused;

  @NonNull
  public final ProgressBar lnsProgress;

  @NonNull
  public final FrameLayout lnsProgressHolder;

  @NonNull
  public final TextView lnsProgressText;

  @NonNull
  public final AppCompatImageView lnsRibbon;

  @NonNull
  public final TextView textViewBottomDate;

  @NonNull
  public final TextView textViewInteractive;

  /**
   * Same-type pairs sit side by side (coverDownload and lnsCover, lnsCoverShade and lnsFolder,
   * lnsHolder and lnsPaused, the two bottom TextViews), so a swapped pair compiles; keep the call
   * site in this order.
   */
  public LayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverDownload, @NonNull ImageView lnsCover, @NonNull ConstraintLayout lnsCoverDownload, @NonNull AppCompatImageView lnsCoverShade, @NonNull AppCompatImageView lnsFolder, @NonNull TextView lnsFolderText, @NonNull FrameLayout lnsHolder, @NonNull FrameLayout lnsPaused, @NonNull ProgressBar lnsProgress, @NonNull FrameLayout lnsProgressHolder, @NonNull TextView lnsProgressText, @NonNull AppCompatImageView lnsRibbon, @NonNull TextView textViewBottomDate, @NonNull TextView textViewInteractive) {
    this.rootView = rootView;
    this.coverDownload = coverDownload;
    this.lnsCover = lnsCover;
    this.lnsCoverDownload = lnsCoverDownload;
    this.lnsCoverShade = lnsCoverShade;
    this.lnsFolder = lnsFolder;
    this.lnsFolderText = lnsFolderText;
    this.lnsHolder = lnsHolder;
    this.lnsPaused = lnsPaused;
    this.lnsProgress = lnsProgress;
    this.lnsProgressHolder = lnsProgressHolder;
    this.lnsProgressText = lnsProgressText;
    this.lnsRibbon = lnsRibbon;
    this.textViewBottomDate = textViewBottomDate;
    this.textViewInteractive = textViewInteractive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
