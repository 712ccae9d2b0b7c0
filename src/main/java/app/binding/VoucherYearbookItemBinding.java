/*
 * Binds the R.layout.item_voucher_yearbook row, which holds an ImageView with ID button_detail and
 * a TextView with ID text_name in a ConstraintLayout root. inflate() takes no parent, so the row
 * is inflated detached and the caller adds the root wherever it belongs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravemex.android.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class VoucherYearbookItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView buttonDetail;

  public final TextView textName;

  public VoucherYearbookItemBinding(ConstraintLayout rootView, ImageView buttonDetail,
      TextView textName) {
    this.rootView = rootView;
    this.buttonDetail = buttonDetail;
    this.textName = textName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VoucherYearbookItemBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.item_voucher_yearbook, null, false);
    int id;
    // button_detail is checked first, and id keeps the ID under test, so the exception message
    // names the first absent view. The ConstraintLayout cast below fails if the root element has
    // another type.
    missingId: {
      id = R.id.button_detail;
      ImageView buttonDetail = (ImageView) ViewBindings.findChildViewById(root, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(root, id);
      if (textName == null) {
        break missingId;
      }

      return new VoucherYearbookItemBinding((ConstraintLayout) root, buttonDetail, textName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
