/*
 * Binds one member row: a ConstraintLayout root with a CheckBox and two TextViews, textEmail and
 * textName. inflate() builds R.layout.item_alvinor_member for the given parent without attaching
 * it, and returns the binding only when all three children exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MemberItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CheckBox checkSelected;

  public final TextView textEmail;

  public final TextView textName;

  public MemberItemBinding(ConstraintLayout rootView, CheckBox checkSelected, TextView textEmail,
      TextView textName) {
    this.rootView = rootView;
    this.checkSelected = checkSelected;
    this.textEmail = textEmail;
    this.textName = textName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MemberItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_alvinor_member, parent, false);
    int id;
    // Children are checked in the order check_selected, text_email, text_name, and id holds the ID
    // being looked up. A break therefore reports the first absent one, for example text_email when
    // the row lacks it even if text_name is missing too.
    missingId: {
      id = R.id.check_selected;
      CheckBox checkSelected = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (checkSelected == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = (TextView) ViewBindings.findChildViewById(root, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(root, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new MemberItemBinding((ConstraintLayout) root, checkSelected, textEmail, textName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
