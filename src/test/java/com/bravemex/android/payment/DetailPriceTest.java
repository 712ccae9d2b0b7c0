/*
 * Drives a newspaper's and a book's detail screens from their price button to the cart. The shared
 * buy helper taps the price, waits for the offer dialog, taps its buy button and confirms the
 * following alert. It then builds the cart activity from the intent the detail screen started and
 * returns once the cart shows its single line, which title reads. A third test follows the offer
 * dialog's group button to the group-subscription dialog fragment and checks that the fragment is
 * restored after the activity is recreated.
 */
package com.bravemex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.revamp.ui.dialog.SubscribeGroupDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A detail screen's price, as home's cover opens it: the offer, "buy", then the cart holds the edition (the zine's: ZineJobsTest); the offer's group button. */
public class DetailPriceTest extends StandInTest {

    /** Taps the price, then the offer's buy button and "to payment"; the cart screen that opens, with its one line. */
    public static ShoppingCartActivity buy(Activity detail, View price) throws Exception {
        // The price button can stay hidden while the detail loads, and a click before it shows
        // would open nothing.
        waitFor(() -> price.getVisibility() == View.VISIBLE);
        price.performClick();
        // The offer dialog is recognised by its buy button, because the latest dialog could
        // otherwise be a different one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buy_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_button).performClick();
        // getButton returns null until the alert has been shown, so the wait covers the button as
        // well as the dialog type.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Robolectric only records started activities, so the cart is built by hand from the
        // queued intent, which this call also takes off the queue.
        Intent open = shadowOf(detail).getNextStartedActivity();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, open).setup().get();
        // Exactly one child means the item came back and was drawn; title relies on it being at
        // index 0.
        waitFor(() -> cart.itemsHolder.getChildCount() == 1);
        return cart;
    }

    public static String title(ShoppingCartActivity cart) {
        // Valid only after buy has waited for the cart's single line.
        return ((TextView) cart.itemsHolder.getChildAt(0).findViewById(R.id.ci_title)).getText().toString();
    }

    @Test
    public void newspaperPricePutsTheEditionInTheCart() throws Exception {
        ShoppingCartTest.signIn(store);
        ActivityController<NewspaperDetailNavActivity> c = Robolectric.buildActivity(NewspaperDetailNavActivity.class,
                new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 301L)).setup();
        // buy needs a non-null price button, so the wait covers the fragment and its button.
        waitFor(() -> c.get().detailFragment != null && c.get().detailFragment.priceButton != null);
        ShoppingCartActivity cart = buy(c.get(), c.get().detailFragment.priceButton);
        assertEquals("Harian Pagi 1 Januari 2024", title(cart));
        // Destroying the controller ends the detail screen's lifecycle before the next test.
        c.destroy();
    }

    @Test
    public void bookPricePutsTheBookInTheCart() throws Exception {
        ShoppingCartTest.signIn(store);
        ActivityController<BookDetailActivity> c = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 502L)).setup();
        // The book must be loaded before its price button is handed to buy.
        waitFor(() -> c.get().getBook() != null);
        ShoppingCartActivity cart = buy(c.get(), c.get().getPriceButton());
        assertEquals("Jejak Kerajaan Lama", title(cart));
        c.destroy();
    }

    @Test
    public void groupOfferShownFromThePriceOutlivesARotation() throws Exception {
        ShoppingCartTest.signIn(store);
        ActivityController<NewspaperDetailNavActivity> c = Robolectric.buildActivity(NewspaperDetailNavActivity.class,
                new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 301L)).setup();
        waitFor(() -> c.get().detailFragment != null && c.get().detailFragment.priceButton != null
                && c.get().detailFragment.priceButton.getVisibility() == View.VISIBLE);
        c.get().detailFragment.priceButton.performClick();
        // The group button is looked for by id on the latest dialog, which confirms the offer
        // dialog is the one showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_call_client) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_call_client).performClick();
        // The tag "Subscribe_group" must match the tag the screen shows the fragment under.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("Subscribe_group") != null);
        // recreate destroys and rebuilds the activity as a configuration change does, so the
        // fragment can only come back from saved state.
        c.recreate();
        // Checking the type, not just non-null, shows the restored fragment is the group dialog
        // itself.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag("Subscribe_group") instanceof SubscribeGroupDialogFragment);
        c.destroy();
    }
}
