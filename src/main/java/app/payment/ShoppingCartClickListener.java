/*
 * Handles clicks on a shopping cart screen according to mode. Mode 0 acts as back. Mode 1 toggles
 * the voucher section: showing it checks the promo checkbox, focuses the code input and toggles
 * the keyboard, while hiding it unchecks the box and hides the keyboard for the clicked view. Any
 * other mode hides the to-top button and scrolls the page to the top, keeping its horizontal
 * position.
 */
package app.payment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.core3.AppUtils;

import com.bravemex.android.payment.ShoppingCartActivity;

public final class ShoppingCartClickListener implements View.OnClickListener {
    public final ShoppingCartActivity activity;
    public final int mode;

    public ShoppingCartClickListener(ShoppingCartActivity shoppingCartActivity, int type) {
        this.mode = type;
        this.activity = shoppingCartActivity;
    }

    @Override
    public final void onClick(View view) {
        ShoppingCartActivity shoppingCartActivity = this.activity;
        switch (mode) {
            case 0:
                String promoCode = ShoppingCartActivity.promoCode;
                shoppingCartActivity.onBackPressed();
                break;
            case 1:
                // The voucher holder's visibility is the toggle state, and only GONE counts as
                // hidden; a click while it is INVISIBLE takes the hiding branch and sets it to
                // GONE.
                if (shoppingCartActivity.voucherHolder.getVisibility() == View.GONE) {
                    shoppingCartActivity.usePromoCheckbox.setChecked(true);
                    shoppingCartActivity.voucherHolder.setVisibility(View.VISIBLE);
                    shoppingCartActivity.promoCodeInput.requestFocus();
                    AppUtils.toggleKeyboard(shoppingCartActivity);
                } else {
                    shoppingCartActivity.usePromoCheckbox.setChecked(false);
                    shoppingCartActivity.voucherHolder.setVisibility(View.GONE);
                    AppUtils.hideKeyboard(shoppingCartActivity, view);
                }
                break;
            default:
                shoppingCartActivity.toTopButton.hide();
                NestedScrollView nestedScrollView = shoppingCartActivity.scrollView;
                nestedScrollView.scrollTo(nestedScrollView.getScrollX(), 0);
                break;
        }
    }
}
