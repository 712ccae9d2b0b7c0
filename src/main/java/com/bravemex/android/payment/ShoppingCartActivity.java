/*
 * Displays the shopping cart held by MyPayment and drives checkout. onResume either adds an item
 * passed in the intent or just resyncs, both through MyPayment with a CartCallback, and
 * checkCartResultSize redraws the list, title and total from MyPayment's current state. The
 * applied promo code lives in a static field shared by all instances. setPromoCode switches the
 * input between editable and locked, syncCart sends the code with each sync, and onDestroy clears
 * it. onPayCart opens PaymentBrowser with request code 1, and a result of 3 clears the cart and
 * closes this screen with that result.
 */
package com.bravemex.android.payment;

import app.ui.TaskRunnable;

import app.ui.base.BaseOfflineActivity;

import app.payment.ShoppingCartClickListener;
import app.payment.CartCallback;
import app.payment.CartItemClickListener;
import app.payment.CartScrollListener;
import app.payment.VoucherCheckCallback;
import app.payment.DeleteCallback;
import app.payment.VoucherApplyCallback;

import app.core3.AppUtils;


import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bravemex.android.R;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyPayment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ShoppingCartActivity extends BaseOfflineActivity {

    public NestedScrollView scrollView;
    public MaterialToolbar toolbar;
    public LinearLayout itemsHolder;
    public SwipeRefreshLayout swipeRefresh;
    public View cartHolder;
    public View emptyHolder;
    public TextView totalText;
    public View totalPayHolder;
    public View voucherHolder;
    public Button promoButton;
    public TextInputEditText promoCodeInput;
    public CheckBox usePromoCheckbox;
    public FloatingActionButton toTopButton;
    public View loaderView;

    /**
     * Uses the default locale's grouping symbol; for example 25000 becomes "Rp 25,000" where that
     * symbol is a comma.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("'Rp' #,###");
    public View depositHolder;
    public View promoHolder;

    /**
     * Removed from toTopButton in onDestroy so it cannot run after the activity is gone.
     */
    public final TaskRunnable hideButtonTask = new TaskRunnable(this, 3);

    /**
     * Static, so it outlives a single instance until onDestroy resets it to null; while it is
     * null, syncCart sends "" instead.
     */
    public static String promoCode;

    /**
     * Static entry point that lets other classes reach the private setPromoCode of a given
     * activity.
     */
    public static void updatePromoCode(ShoppingCartActivity activity, String promoCode) {
        activity.setPromoCode(promoCode);
    }

    /**
     * Calls the cart-promo endpoint under type "sc_check_vcode", and VoucherApplyCallback handles
     * the reply.
     */
    private void getPromoCode() {
        ApiTask task = new ApiTask(new VoucherApplyCallback(this), "sc_check_vcode");
        task.execute(MyConfig.BASE_API_URL + "/cart-promo");
    }

    /**
     * An empty code unlocks the input and checkbox, hides the voucher panel and offers the check
     * action. Any other code is shown locked, with the checkbox ticked and the button switched to
     * removal. onCheckVoucherClick tells these two states apart by the input's enabled flag.
     */
    private void setPromoCode(String promoCode) {
        ShoppingCartActivity.promoCode = promoCode;
        if (promoCode.equals("")) {
            promoCodeInput.setEnabled(true);
            promoCodeInput.setText("");
            usePromoCheckbox.setEnabled(true);
            usePromoCheckbox.setChecked(false);
            voucherHolder.setVisibility(View.GONE);
            promoButton.setText(R.string.check_promo_code);
        } else {
            promoCodeInput.setText(promoCode);
            promoCodeInput.setEnabled(false);
            usePromoCheckbox.setEnabled(false);
            usePromoCheckbox.setChecked(true);
            voucherHolder.setVisibility(View.VISIBLE);
            promoButton.setText(R.string.remove_promo_code);
        }
    }

    /**
     * Rows are rebuilt from scratch each time, so repeated syncs never duplicate items. An empty
     * cart shows the empty panel and a title without a count.
     */
    public final void checkCartResultSize() {
        // Exactly one of the empty panel and the cart panel is visible after this.
        boolean empty = MyPayment.cartSize() == 0;
        emptyHolder.setVisibility(empty ? View.VISIBLE : View.GONE);
        cartHolder.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (MyPayment.cartSize() > 0) {
            toolbar.setTitle(getString(R.string.shopping_cart) + " (" + MyPayment.cartSize() + ")");
        } else {
            toolbar.setTitle(getString(R.string.shopping_cart));
        }
        // The deposit, promo and total-pay rows are hidden on every redraw, so only the total line
        // is shown.
        totalText.setText(priceFormat.format(MyPayment.totalValue()));
        depositHolder.setVisibility(View.GONE);
        promoHolder.setVisibility(View.GONE);
        totalPayHolder.setVisibility(View.GONE);
        itemsHolder.removeAllViews();
        ArrayList<CartItem> cartItems = MyPayment.getCartItems();
        for (int i = 0; i < cartItems.size(); i++) {
            final CartItem item = cartItems.get(i);
            final View itemView = LayoutInflater.from(this).inflate(R.layout.item_cart, itemsHolder, false);
            final ImageView image = (ImageView) itemView.findViewById(R.id.ci_image);
            final TextView desc1Text = (TextView) itemView.findViewById(R.id.ci_publisher);
            final TextView desc2Text = (TextView) itemView.findViewById(R.id.ci_title);
            final TextView desc3Text = (TextView) itemView.findViewById(R.id.ci_description);
            final TextView priceText = (TextView) itemView.findViewById(R.id.ci_price);
            final AppCompatTextView priceOrigText = (AppCompatTextView) itemView.findViewById(R.id.ci_price_orig);
            final Button deleteButton = (Button) itemView.findViewById(R.id.button_remove);
            final Button moveButton = (Button) itemView.findViewById(R.id.button_move_to_wishlist);

            image.setVisibility(View.VISIBLE);

            // set image background placeholder template
            int layerWidth = item.imageWidth == 0 ? 150 : item.imageWidth;
            int layerHeight = item.imageHeight == 0 ? 150 : item.imageHeight;
            // A zero dimension falls back to 150. For example, imageWidth 0 and imageHeight 200
            // give a 150 by 200 placeholder here and the same size in the Picasso resize below.
            AppUtils.setPlaceholderImage(image, this, layerWidth, layerHeight);

            // set placeholder image
            LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(this, R.drawable.image_background_placeholder);
            // Layer 0 of the placeholder drawable is sized to the item so the placeholder matches
            // the resized image.
            if (layerDrawable != null) {
                int layerWidth2 = item.imageWidth == 0 ? 150 : item.imageWidth;
                layerDrawable.setLayerWidth(0, layerWidth2);
                int layerHeight2 = item.imageHeight == 0 ? 150 : item.imageHeight;
                layerDrawable.setLayerHeight(0, layerHeight2);
            }

            int width2 = item.imageWidth == 0 ? 150 : item.imageWidth;
            int height2 = item.imageHeight == 0 ? 150 : item.imageHeight;
            // The image is resized to the same fallback-adjusted size as the placeholder, so the
            // row keeps one shape before and after loading.
            RequestCreator loaded = Picasso.get().load(item.image_url);
            loaded.resize(width2, height2)
                    .placeholder(layerDrawable)
                    .into(image);

            // Rows are new views each time, so the move button starts visible and is hidden only
            // for items that cannot go to the wishlist.
            if (!item.canWishlist) {
                moveButton.setVisibility(View.GONE);
            }
            desc1Text.setText(item.desc1);
            desc2Text.setText(item.desc2);
            priceText.setText(priceFormat.format(item.price_final));
            // A null or empty third description hides its line instead of leaving a blank row.
            if (item.desc3 == null || item.desc3.equals("")) {
                desc3Text.setVisibility(View.GONE);
            } else {
                desc3Text.setVisibility(View.VISIBLE);
                desc3Text.setText(item.desc3);
            }

            // The original price appears only when the item has a promo code, a positive original
            // price and a final price below it. For example, original 50000 with final 40000 shows
            // both prices, while final 50000 hides the original.
            if (item.codePromo == null || item.codePromo.isEmpty() || item.price_orig <= 0 || item.price_final >= item.price_orig) {
                priceOrigText.setVisibility(View.GONE);
            } else {
                priceOrigText.setVisibility(View.VISIBLE);
                priceOrigText.setText(priceFormat.format(item.price_orig));
            }

            // Both buttons share CartItemClickListener and are told apart by the code: 0 for move
            // and 1 for delete.
            moveButton.setOnClickListener(new CartItemClickListener(this, item, 0));
            deleteButton.setOnClickListener(new CartItemClickListener(this, item, 1));
            itemsHolder.addView(itemView);
        }
    }

    public final void syncCart() {
        // A null static code is sent as an empty string.
        MyPayment.syncCartData(new CartCallback(this, 4), promoCode == null ? "" : promoCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the PaymentBrowser launch from onPayCart, and result 3 is its successful
        // invoice. On that result the cart is cleared, the result passed up and this screen
        // closed; any other result leaves the cart as it is.
        if (requestCode == 1 && resultCode == 3) {
            MyPayment.clear();
            setResult(resultCode);
            finish();
        }
    }

    public void onCheckVoucherClick(View view) {
        // An enabled input means no code is applied (see setPromoCode), so the click checks the
        // typed code. A disabled input means a code is applied, so the click asks the server to
        // delete it.
        if (promoCodeInput.isEnabled()) {
            AppUtils.hideKeyboard(this, promoCodeInput);
            // Spaces, hyphens and underscores are stripped, so "AB-12 3_4" becomes "AB1234". If
            // nothing is left, no request is sent.
            String voucherCode = promoCodeInput.getText().toString().replace(" ", "").replace("-", "").replace("_", "");
            if (voucherCode.length() > 0) {
                ApiTask task = new ApiTask(new VoucherCheckCallback(this), "sc_check_voucher");
                task.setPost("voucher_code=" + voucherCode);
                task.execute(MyConfig.BASE_API_URL + "/cart-promo");
                return;
            }
            return;
        }
        // DeleteCallback gets the reply under type "sc_delete_vcode".
        ApiTask task2 = new ApiTask(new DeleteCallback(this), "sc_delete_vcode");
        task2.execute(MyConfig.BASE_API_URL + "/cart-promo-delete");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);

        toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ShoppingCartClickListener(this, 0));
        toolbar.setOnMenuItemClickListener(new CartCallback(this, 1));
        itemsHolder = (LinearLayout) findViewById(R.id.cart_items_holder);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.cart_swipe_refresh);
        cartHolder = findViewById(R.id.cart_holder);
        emptyHolder = findViewById(R.id.cart_empty_holder);
        totalText = (TextView) findViewById(R.id.cart_total);
        promoHolder = findViewById(R.id.bill_promo_holder);
        depositHolder = findViewById(R.id.bill_deposit_holder);
        totalPayHolder = findViewById(R.id.bill_total_pay_holder);
        voucherHolder = findViewById(R.id.cart_voucher_holder);
        loaderView = findViewById(R.id.cart_loader);
        promoButton = (Button) findViewById(R.id.cart_promo_button);
        toTopButton = (FloatingActionButton) findViewById(R.id.btn_to_top);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        promoCodeInput = (TextInputEditText) findViewById(R.id.cart_promo_code);

        // Every panel starts hidden, so nothing shows until the cart is redrawn.
        cartHolder.setVisibility(View.GONE);
        emptyHolder.setVisibility(View.GONE);
        promoHolder.setVisibility(View.GONE);
        depositHolder.setVisibility(View.GONE);
        totalPayHolder.setVisibility(View.GONE);

        usePromoCheckbox = (CheckBox) findViewById(R.id.cart_use_promo_checkbox);
        voucherHolder.setVisibility(View.GONE);
        usePromoCheckbox.setChecked(false);
        usePromoCheckbox.setOnClickListener(new ShoppingCartClickListener(this, 1));
        swipeRefresh.setOnRefreshListener(new CartCallback(this, 2));
        scrollView.setOnScrollChangeListener(new CartScrollListener(this));
        toTopButton.setOnClickListener(new ShoppingCartClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Resets the shared static code so the next cart screen starts without a promo code.
        promoCode = null;
        toTopButton.removeCallbacks(hideButtonTask);
        super.onDestroy();
    }

    public void onPayCart(View view) {
        // Without a connection no activity starts and a dialog is shown instead.
        if (AppUtils.connected.get()) {
            Locale locale = MyConfig.locale;
            // Request code 1 is the one onActivityResult matches.
            AppUtils.startActivityForResultWithFade(this, new Intent(this, PaymentBrowser.class), 1);
        } else {
            AppUtils.showConfirmDialog(this, "Internet", "Tidak terhubung dengan internet.", "Ok", null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume. The item passed in the intent is handled once and the extra
        // is then dropped, so later resumes do a plain sync.
        CartItem cartItem = getIntent().getParcelableExtra("cartItem");
        getIntent().removeExtra("cartItem");
        // An item already in the cart is not added again; the screen is just resynced.
        if (cartItem == null || MyPayment.isInCart(cartItem)) {
            syncCart();
        } else {
            MyPayment.syncAddCartItem(cartItem, new CartCallback(this, 3));
        }
    }
}
