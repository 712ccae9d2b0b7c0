/*
 * Holds the views of the queue and lending settings screen as public final fields, so code that
 * drives the screen reads them directly instead of searching the view tree. Nothing here inflates
 * or looks anything up. An instance is complete only once a caller has found all twelve views and
 * passed them to the constructor, and the references never change afterwards.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorSettingQueueAndLendActivity (R.layout.activity_setting_queue_and_lend), built by AlvinorBindingFactory. */
public final class SettingQueueAndLendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonSettingBorrow;

  @NonNull
  public final ImageView buttonSettingQueue;

  @NonNull
  public final CardView cardQueueSetting;

  @NonNull
  public final LinearLayout holderMain;

  @NonNull
  public final TextView textBorrowTitle;

  @NonNull
  public final TextView textLoanTimeDescription;

  @NonNull
  public final TextView textLoanTimeValue;

  @NonNull
  public final TextView textQueueDescription;

  @NonNull
  public final TextView textQueueTitle;

  @NonNull
  public final TextView textQueueValue;

  @NonNull
  public final MaterialToolbar toolbar;

  public SettingQueueAndLendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonSettingBorrow, @NonNull ImageView buttonSettingQueue, @NonNull CardView cardQueueSetting, @NonNull LinearLayout holderMain, @NonNull TextView textBorrowTitle, @NonNull TextView textLoanTimeDescription, @NonNull TextView textLoanTimeValue, @NonNull TextView textQueueDescription, @NonNull TextView textQueueTitle, @NonNull TextView textQueueValue, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonSettingBorrow = buttonSettingBorrow;
    this.buttonSettingQueue = buttonSettingQueue;
    this.cardQueueSetting = cardQueueSetting;
    this.holderMain = holderMain;
    this.textBorrowTitle = textBorrowTitle;
    this.textLoanTimeDescription = textLoanTimeDescription;
    this.textLoanTimeValue = textLoanTimeValue;
    this.textQueueDescription = textQueueDescription;
    this.textQueueTitle = textQueueTitle;
    this.textQueueValue = textQueueValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root given to the constructor, the top view that the ViewBinding contract
    // asks for.
    return rootView;
  }
}
