package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for voucher_confirm_fragment: the voucher's title and text and the cancel and use
 * buttons. VoucherConfirmBottomSheetFragment looks the views up itself and hands them in.
 */
public final class VoucherConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button buttonCancel;

  public final Button buttonUseVoucher;

  public final TextView textBody;

  public final TextView textTitle;

  public VoucherConfirmBinding(LinearLayout rootView, Button buttonCancel, Button buttonUseVoucher,
      TextView textBody, TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonUseVoucher = buttonUseVoucher;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
