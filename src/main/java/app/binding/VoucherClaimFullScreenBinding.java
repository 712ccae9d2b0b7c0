package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for fragment_voucher_claim_full_screen: the claimed voucher's logo over its background
 * image, its text and footer, the next button, and the loader shown until the background loads.
 * VoucherClaimFullScreenFragment looks the views up itself and hands them in.
 */
public final class VoucherClaimFullScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button buttonNext;

  public final ImageView imageBgLogo;

  public final ImageView imageLogo;

  public final CircularProgressIndicator loader;

  public final Group mainGroup;

  public final TextView textBody;

  public final TextView textFooterBody;

  public VoucherClaimFullScreenBinding(ConstraintLayout rootView, Button buttonNext,
      ImageView imageBgLogo, ImageView imageLogo, CircularProgressIndicator loader, Group mainGroup,
      TextView textBody, TextView textFooterBody) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageBgLogo = imageBgLogo;
    this.imageLogo = imageLogo;
    this.loader = loader;
    this.mainGroup = mainGroup;
    this.textBody = textBody;
    this.textFooterBody = textFooterBody;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
