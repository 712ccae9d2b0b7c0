/*
 * Holds the three views of the description-only dialog under the root that getRoot returns: a logo
 * image, a logo text and the description. All three are passed in already found.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_desc_only; DialogDescOnlyInflater looks them up and hands them in.
 */
public final class DialogDescOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView poLogoImage;

  @NonNull
  public final TextView poLogoText;

  @NonNull
  public final TextView textViewDescription;

  /**
   * The two TextViews come as poLogoText, then textViewDescription. Swapping them compiles but
   * puts the text in the wrong place.
   */
  public DialogDescOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poLogoImage,
      @NonNull TextView poLogoText, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.poLogoImage = poLogoImage;
    this.poLogoText = poLogoText;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
