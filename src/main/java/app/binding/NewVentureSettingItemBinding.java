package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravemex.android.R;

import f0.l_2;
import h1.a_2;

/**
 * Binding for item_new_venture_setting: a ConstraintLayout root with an action image and two
 * texts.
 */
public final class NewVentureSettingItemBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public NewVentureSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Uses parent only for layout params and never attaches. Throws ClassCastException if the
   * layout's root stops being a ConstraintLayout.
   */
  @NonNull
  public static NewVentureSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_new_venture_setting, parent, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view_button_action;
      ImageView actionImage = (ImageView) l_2.m(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      // The field names drop the text_view_edisi_ prefix of these ids.
      id = R.id.text_view_edisi_subtitle;
      TextView subtitleText = (TextView) l_2.m(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_view_edisi_title;
      TextView titleText = (TextView) l_2.m(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      return new NewVentureSettingItemBinding((ConstraintLayout) rootView, actionImage, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
