package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of the revamp order screens: activity_purchase_setting (the list) and
 * activity_purchase_detail (one order: code, status, amount, date, payment way and, while it waits,
 * the account number to pay to, a copy button and the QRIS code); a view a layout lacks stays null.
 */
public final class PurchaseBinding implements ViewBinding {
  public final View rootView;

  public final MaterialToolbar toolbar;

  public final RecyclerView recyclerView;

  public final TextView textCode;

  public final TextView textStatus;

  public final TextView textAmount;

  public final TextView textDate;

  public final TextView textPayment;

  public final TextView accountNumber;

  public final View buttonCopy;

  public final View buttonQris;

  public final ImageView imageQris;

  private PurchaseBinding(View rootView) {
    this.rootView = rootView;
    this.toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    this.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    this.textCode = ViewBindings.findChildViewById(rootView, R.id.text_code);
    this.textStatus = ViewBindings.findChildViewById(rootView, R.id.text_status);
    this.textAmount = ViewBindings.findChildViewById(rootView, R.id.text_amount);
    this.textDate = ViewBindings.findChildViewById(rootView, R.id.text_date);
    this.textPayment = ViewBindings.findChildViewById(rootView, R.id.text_payment);
    this.accountNumber = ViewBindings.findChildViewById(rootView, R.id.account_number);
    this.buttonCopy = ViewBindings.findChildViewById(rootView, R.id.button_copy);
    this.buttonQris = ViewBindings.findChildViewById(rootView, R.id.button_qris);
    this.imageQris = ViewBindings.findChildViewById(rootView, R.id.image_qris);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PurchaseBinding inflate(LayoutInflater inflater, int layout) {
    return new PurchaseBinding(inflater.inflate(layout, null, false));
  }
}
