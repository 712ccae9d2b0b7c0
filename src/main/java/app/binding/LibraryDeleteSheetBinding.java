/*
 * Binds the bottom_sheet_library_delete layout. inflate creates the tree detached from any parent,
 * looks up the two remove buttons, the cover image and the two texts in order, and builds the
 * binding from them. The first child not found breaks out of the labeled block, and the code after
 * it throws a NullPointerException with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravemex.android.R;
import com.bravemex.ui.TopCropImageView;

import androidx.viewbinding.ViewBindings;

public final class LibraryDeleteSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button removeEditionButton;

  @NonNull
  public final Button removeHistoryButton;

  @NonNull
  public final TopCropImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public LibraryDeleteSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button removeEditionButton, @NonNull Button removeHistoryButton,
      @NonNull TopCropImageView coverImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.removeEditionButton = removeEditionButton;
    this.removeHistoryButton = removeHistoryButton;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryDeleteSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; with attachToRoot false it only shapes layout params, and the caller
    // attaches getRoot.
    View rootView = inflater.inflate(R.layout.bottom_sheet_library_delete, parent, false);
    int id;
    // Reaching the return needs all five lookups to succeed. If image_cover_edisi is missing, id
    // holds its value at the break and the message names it.
    missingId: {
      id = R.id.button_remove_edisi;
      Button removeEditionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeEditionButton == null) {
        break missingId;
      }

      id = R.id.button_remove_edisi_history;
      Button removeHistoryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (removeHistoryButton == null) {
        break missingId;
      }

      id = R.id.image_cover_edisi;
      // A view under this id that is not a TopCropImageView fails the cast with ClassCastException
      // before the null check runs.
      TopCropImageView coverImage = (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast.
      return new LibraryDeleteSheetBinding((ConstraintLayout) rootView, removeEditionButton,
          removeHistoryButton, coverImage, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
