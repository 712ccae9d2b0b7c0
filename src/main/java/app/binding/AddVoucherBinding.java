/*
 * Binds either of two fragment layouts into one holder. inflate inflates the layout id it is given
 * without attaching it, and the private constructor fills every field by searching the new root by
 * id. Because no lookup is checked, the same class serves layouts that share only some views, so
 * callers test a field for null before using a view that only one layout has.
 */
package app.binding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;

/**
 * Binding for fragment_add_voucher (the code field with its submit and scan buttons, the loader,
 * and the member's yearbook vouchers) and fragment_voucher_used (the used vouchers in
 * yearbookContainer); a view a layout lacks stays null.
 */
public final class AddVoucherBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final View lottieLoader;

  public final View textLabelVoucher;

  public final View dividerVoucherYearbook;

  public final RecyclerView listVoucherYearbook;

  public final LinearLayout yearbookContainer;

  public final SwipeRefreshLayout swipeRefresh;

  public final EditText voucherInput;

  public final View buttonSubmit;

  public final View scanButton;

  /**
   * Each findChildViewById call searches the whole tree under rootView and returns null when the
   * id is absent; nothing here throws for a missing view.
   */
  private AddVoucherBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.lottieLoader = ViewBindings.findChildViewById(rootView, R.id.lottie_loader);
    this.textLabelVoucher = ViewBindings.findChildViewById(rootView, R.id.text_label_voucher);
    this.dividerVoucherYearbook = ViewBindings.findChildViewById(rootView, R.id.divider_voucher_yearbook);
    this.listVoucherYearbook = ViewBindings.findChildViewById(rootView, R.id.list_voucher_yearbook);
    this.yearbookContainer = ViewBindings.findChildViewById(rootView, R.id.yearbook_container);
    this.swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
    this.voucherInput = ViewBindings.findChildViewById(rootView, R.id.voucher_input);
    this.buttonSubmit = ViewBindings.findChildViewById(rootView, R.id.button_submit);
    this.scanButton = ViewBindings.findChildViewById(rootView, R.id.scan_button);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout id picks the screen; its root must be a LinearLayout or the cast throws
   * ClassCastException. Passing false means parent only supplies layout params, and the caller
   * adds the returned root itself.
   */
  public static AddVoucherBinding inflate(LayoutInflater inflater, int layout, ViewGroup parent) {
    return new AddVoucherBinding((LinearLayout) inflater.inflate(layout, parent, false));
  }
}
