/*
 * Exercises the cart screen opened with a CartItem extra. The item reaches the server's cart and
 * is listed, promo codes change the total kept in MyPayment, two items of different types sit side
 * by side, and an unknown id leaves the list empty. Checkout goes through PaymentBrowser, where
 * webPost and checkout post the payment form the way the page's web view would, so the result code
 * and cart size can be checked with and without paying. signIn is shared setup that the other
 * payment tests call too.
 */
package com.bravemex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core3.AppUtils;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.model.CartItem;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;
import com.bravemex.util.MyPayment;
import com.squareup.picasso.PicassoProvider;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import stubs.server.Store;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart screen as an offer's "buy" opens it: the item goes to the server's cart, then checkout. */
public class ShoppingCartTest extends StandInTest {

    /** Rina signed in through MyMember, online, as the program is after its start. */
    public static void signIn(Store store) {
        // Member 1001's token is what later requests, such as the cart and payment posts, carry.
        signIn(store, 1001, "rina@example.com");
        // Refreshes the app's cached connection status so screens read the current online state.
        AppUtils.updateConnectionStatus();
        // The OS creates Picasso's provider at the program's start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // MyPayment is used through static calls, so without clearing it one test's totals and
        // cart size would carry into the next.
        MyPayment.clear();
    }

    /**
     * Returns without waiting; callers that need the line drawn use openCartWith.
     */
    private ShoppingCartActivity openCart(int type, long id) {
        signIn(store);
        // The CartItem takes a type and an id, for example 7 with 301 for the edition and 25 with
        // 902 for the article.
        Intent intent = new Intent(app(), ShoppingCartActivity.class).putExtra("cartItem", new CartItem(type, id));
        return Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
    }

    private ShoppingCartActivity openCartWith(int type, long id) throws Exception {
        ShoppingCartActivity cart = openCart(type, id);
        waitFor(() -> cart.itemsHolder.getChildCount() == 1);
        return cart;
    }

    private static String promo(ShoppingCartActivity cart, String code) throws Exception {
        cart.promoCodeInput.setText(code);
        cart.promoButton.performClick();
        // Either outcome ends the wait: a rejected code shows a dialog, while an accepted one
        // disables the input.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || !cart.promoCodeInput.isEnabled());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // null means no dialog appeared, so the code was accepted; callers reset the recorded
        // dialogs between calls so an old one is not read.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void addedEditionShowsAndPromoCodeLowersThePrice() throws Exception {
        ShoppingCartActivity cart = openCartWith(7, 301);
        TextView title = cart.itemsHolder.getChildAt(0).findViewById(R.id.ci_title);
        assertEquals("Harian Pagi 1 Januari 2024", title.getText().toString());
        // The edition costs 5000 before any promo.
        assertEquals(5000.0, MyPayment.totalValue(), 0);

        assertEquals("Kode promo tidak ditemukan.", promo(cart, "SALAH-1"));
        assertTrue(cart.promoCodeInput.isEnabled());
        // Without this reset, the next promo call would see this rejection dialog and return its
        // message.
        ShadowDialog.reset();

        // HEMAT 10 takes 10 percent off, so 5000 - 500 = 4500, and the use-promo checkbox is
        // locked while the code applies.
        assertEquals(null, promo(cart, "HEMAT 10"));
        assertFalse(cart.usePromoCheckbox.isEnabled());
        assertEquals(4500.0, MyPayment.totalValue(), 0);

        // A second press removes the code: the input is enabled again, the total goes back to 5000
        // and the voucher row is hidden.
        cart.promoButton.performClick();
        waitFor(() -> cart.promoCodeInput.isEnabled() && MyPayment.totalValue() == 5000.0);
        assertEquals(View.GONE, cart.voucherHolder.getVisibility());
    }

    @Test
    public void articleAndSubscriptionGoInTheCartBesideEachOther() throws Exception {
        // The article is added through its own cart screen, so the second screen must list both
        // items from the server's cart.
        openCartWith(25, 902);
        ShoppingCartActivity cart = openCart(8, 1101);
        waitFor(() -> cart.itemsHolder.getChildCount() == 2);
        // 101000 is the sum of the two lines, 2000 for the article and 99000 for the subscription,
        // the prices the payment-method screen shows.
        assertEquals(101000.0, MyPayment.totalValue(), 0);
    }

    /**
     * Native graphics mode makes Robolectric lay out and measure text with real fonts, so the
     * width check below compares real pixel sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLinesDeleteButtonKeepsItsLabelOnA320dpScreen() throws Exception {
        signIn(store);
        ShoppingCartActivity cart = launchWithDisplay(ShoppingCartActivity.class,
                new Intent(app(), ShoppingCartActivity.class).putExtra("cartItem", new CartItem(7, 301)));
        waitFor(() -> cart.itemsHolder.getChildCount() == 1);
        TextView remove = cart.itemsHolder.getChildAt(0).findViewById(R.id.button_remove);
        // The button's inner width, its width minus total left and right padding, must be at least
        // the measured width of the text its layout holds, otherwise the label is cut.
        String label = remove.getLayout().getText().toString();
        assertTrue(remove.getWidth() - remove.getTotalPaddingLeft() - remove.getTotalPaddingRight() >= remove.getPaint().measureText(label));
    }

    @Test
    public void unknownProductKeepsTheCartEmpty() throws Exception {
        ShoppingCartActivity cart = openCart(7, 999);
        // Waiting for refreshing to stop as well as for the empty view checks the count after
        // loading ended, not before it began.
        waitFor(() -> !cart.swipeRefresh.isRefreshing() && cart.emptyHolder.getVisibility() == View.VISIBLE);
        assertEquals(0, cart.itemsHolder.getChildCount());
    }

    /** What the payment page's web view does: post the form (and press "pay" when paying). */
    private String webPost(String url, String body) throws Exception {
        // setDoOutput turns the request into a POST whose body is written as UTF-8, and the reply
        // is read whole.
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void checkoutFilesTheInvoiceOnlyOnceThePagePaidIt() throws Exception {
        ShoppingCartActivity cart = openCartWith(4, 501);
        // Called directly with a null view, as a click handler would be, and the screen then
        // starts PaymentBrowser.
        cart.onPayCart(null);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(PaymentBrowser.class.getName(), pay.getComponent().getClassName());
        // Without the page's pay step the browser ends with result code 2, and the cart keeps its
        // one item.
        PaymentBrowser unpaid = checkout(pay, false);
        assertEquals(2, shadowOf(unpaid).getResultCode());
        assertEquals(1, MyPayment.cartSize());

        // The same intent opens a second browser, and after paying the result code is 3 and the
        // cart is empty.
        PaymentBrowser paid = checkout(pay, true);
        assertEquals(3, shadowOf(paid).getResultCode());
        assertEquals(0, MyPayment.cartSize());
    }

    @Test
    public void finishMessageWithAnAmpersandShowsWhole() throws Exception {
        ShoppingCartActivity cart = openCartWith(4, 501);
        cart.onPayCart(null);
        PaymentBrowser browser = Robolectric.buildActivity(PaymentBrowser.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        // The finish URL is fed straight to the web view client; %26 is an encoded ampersand, so
        // the toast must show it decoded instead of ending the message there.
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView,
                server.baseUrl() + "pay-finish?status=0&message=Pembayaran%20dibatalkan%20%26%20pesanan%20disimpan");
        assertEquals("Pembayaran dibatalkan & pesanan disimpan", ShadowToast.getTextOfLatestToast());
    }

    /** The payment page posted as the browser does; the page redirects to pay-finish when done. */
    private PaymentBrowser checkout(Intent pay, boolean payOnThePage) throws Exception {
        PaymentBrowser browser = Robolectric.buildActivity(PaymentBrowser.class, pay).setup().get();
        // Posts member id, token and MyPayment's parameters as the browser's form would, and the
        // page must show the cart's total of Rp 45000.
        String page = webPost(MyConfig.PAYMENT_URL, "member_id=1001&token=" + MyMember.getToken() + "&" + MyPayment.toParamString());
        assertTrue(page.contains("Rp 45000"));
        // The regex takes the form action's path without its leading slash, for example
        // action="/payment/12/pay" gives payment/12/pay, and (?s) lets .* run across line breaks.
        if (payOnThePage) webPost(server.baseUrl() + page.replaceAll("(?s).*action=\"/(payment/\\d+/pay)\".*", "$1"), "");
        // Stands in for the page's redirect to pay-finish once it is done.
        shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, server.baseUrl() + "pay-finish");
        // The progress dialog closing shows the browser has handled the finish URL and set its
        // result.
        waitFor(() -> !browser.progressDialog.isShowing());
        return browser;
    }
}
