/*
 * Binds a list row made of a ConstraintLayout root, an ImageView with ID select and a TextView
 * with ID text. inflate() builds R.layout.item_text_left_with_selection for parent without
 * attaching it. When either child is absent, it fails with a NullPointerException naming the
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TextLeftWithSelectionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView select;

  public final TextView text;

  public TextLeftWithSelectionItemBinding(ConstraintLayout rootView, ImageView select,
      TextView text) {
    this.rootView = rootView;
    this.select = select;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextLeftWithSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_text_left_with_selection, parent, false);
    int id;
    // select is looked up before text, so when both are missing the message names select. The root
    // cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
    missingId: {
      id = R.id.select;
      ImageView select = (ImageView) ViewBindings.findChildViewById(root, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      return new TextLeftWithSelectionItemBinding((ConstraintLayout) root, select, text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
