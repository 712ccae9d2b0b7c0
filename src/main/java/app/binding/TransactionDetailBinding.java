/*
 * Holds the views of the transaction detail screen as public final fields filled once by the
 * constructor. Those views are three text views, an invoice button, a list, a loading indicator
 * and a toolbar. No inflation or lookup happens here; the caller supplies every view.
 */
package app.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Views of AlvinorSettingTransactionDetailActivity (R.layout.activity_alvinor_setting_transaction_detail), built by AlvinorBindingFactory. */
public final class TransactionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView body1Transaction;

  @NonNull
  public final TextView body2Transaction;

  @NonNull
  public final Button buttonInvoice;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CircularProgressIndicator loadingInit;

  @NonNull
  public final TextView titleTransaction;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each argument unchecked in the field of the same name. body1Transaction,
   * body2Transaction and titleTransaction share the TextView type, so mixing up their order
   * compiles and puts the wrong text view in each field.
   */
  public TransactionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body1Transaction, @NonNull TextView body2Transaction, @NonNull Button buttonInvoice, @NonNull RecyclerView list, @NonNull CircularProgressIndicator loadingInit, @NonNull TextView titleTransaction, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.body1Transaction = body1Transaction;
    this.body2Transaction = body2Transaction;
    this.buttonInvoice = buttonInvoice;
    this.list = list;
    this.loadingInit = loadingInit;
    this.titleTransaction = titleTransaction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the constructor's root unchanged, meeting the ViewBinding contract.
    return rootView;
  }
}
