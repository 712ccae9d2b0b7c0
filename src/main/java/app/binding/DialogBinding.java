/*
 * Binds the dialog layout, which has two buttons and five text views under a ConstraintLayout
 * root. Unlike the other inflate methods here, this one looks up the seven children in a loop over
 * an id array and throws a NullPointerException naming the first missing id. It then casts each
 * array slot to its field type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container, so the root's own layout_ width
    // and height are not applied at this point.
    View root = inflater.inflate(R.layout.dialog, null, false);
    // The array order fixes the cast positions below: indexes 0 and 1 must be the buttons and 2
    // through 6 the texts, so inserting an id shifts every later cast.
    int[] ids = {R.id.positive_button, R.id.negative_button, R.id.first_text, R.id.second_text,
        R.id.third_text, R.id.fourth_text, R.id.fifth_text};
    View[] v = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      v[k] = ViewBindings.findChildViewById(root, ids[k]);
      if (v[k] == null) {
        // The loop throws on the first null, so later ids are never checked; with first_text
        // missing, the message names first_text even if other views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[k])));
      }
    }
    return new DialogBinding((ConstraintLayout) root, (Button) v[0], (Button) v[1], (TextView) v[2],
        (TextView) v[3], (TextView) v[4], (TextView) v[5], (TextView) v[6]);
  }
}
