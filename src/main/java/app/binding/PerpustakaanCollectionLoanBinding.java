/*
 * Carries the views of one borrowed or queued book row: the cover, title, loan time, estimated
 * loan and queue texts, a loan button, a starter icon and a wishlist icon. The constructor only
 * stores the views it is given. The @NonNull marks are annotations and nothing here checks them at
 * runtime.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one borrowed or queued row (item_perpustakaan_collection_loan); BorrowAdapter looks
 * them up and builds this.
 */
public final class PerpustakaanCollectionLoanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLoan;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView starterIcon;

  @NonNull
  public final TextView textEstimatedLoan;

  @NonNull
  public final TextView textLoanTime;

  @NonNull
  public final TextView textQueue;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView wishlist;

  /**
   * Three ImageView and four TextView parameters share types, so passing two of them out of order
   * compiles but binds the wrong widget.
   */
  public PerpustakaanCollectionLoanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLoan, @NonNull ImageView imageCover, @NonNull ImageView starterIcon,
      @NonNull TextView textEstimatedLoan, @NonNull TextView textLoanTime,
      @NonNull TextView textQueue, @NonNull TextView textTitle, @NonNull ImageView wishlist) {
    this.rootView = rootView;
    this.buttonLoan = buttonLoan;
    this.imageCover = imageCover;
    this.starterIcon = starterIcon;
    this.textEstimatedLoan = textEstimatedLoan;
    this.textLoanTime = textLoanTime;
    this.textQueue = textQueue;
    this.textTitle = textTitle;
    this.wishlist = wishlist;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
