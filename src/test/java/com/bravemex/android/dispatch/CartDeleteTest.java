/*
 * Opens the shopping cart with one item passed in through the intent, presses the item's remove
 * button and confirms in the dialog. It then checks the results: the empty view shows, MyPayment's
 * cart count drops to zero, and the toolbar title loses its count suffix. Both tests begin with
 * ShoppingCartTest.signIn.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartActivity;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.model.CartItem;
import com.bravemex.util.MyPayment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Removing an edition from the cart: its delete button asks first, DialogClickHandler kind 11 deletes it on the server. */
public class CartDeleteTest extends StandInTest {

    @Test
    public void confirmedDeleteEmptiesTheCart() throws Exception {
        ShoppingCartTest.signIn(store);
        // The CartItem extra built from 7 and 301 gives the cart exactly one row.
        Intent intent = new Intent(app(), ShoppingCartActivity.class).putExtra("cartItem", new CartItem(7, 301));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
        // Rows are added to itemsHolder once the cart loads, so one child means the item has
        // arrived.
        waitFor(() -> cart.itemsHolder.getChildCount() == 1);

        cart.itemsHolder.getChildAt(0).findViewById(R.id.button_remove).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog it is the negative button that carries out the delete.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // The empty view is awaited because it appears only once the delete has completed.
        waitFor(() -> cart.emptyHolder.getVisibility() == View.VISIBLE);
        // The static count in MyPayment must drop as well as the screen.
        assertEquals(0, MyPayment.cartSize());
    }

    @Test
    public void confirmedDeleteOfTheLastItemDropsTheCountFromTheTitle() throws Exception {
        ShoppingCartTest.signIn(store);
        Intent intent = new Intent(app(), ShoppingCartActivity.class).putExtra("cartItem", new CartItem(7, 301));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup().get();
        waitFor(() -> cart.itemsHolder.getChildCount() == 1);
        // With one item, the title is the cart string followed by the count in parentheses.
        assertEquals(cart.getString(R.string.shopping_cart) + " (1)", cart.toolbar.getTitle().toString());

        cart.itemsHolder.getChildAt(0).findViewById(R.id.button_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        waitFor(() -> cart.emptyHolder.getVisibility() == View.VISIBLE);
        // With nothing left, the title is the bare cart string, with no (0) suffix.
        assertEquals(cart.getString(R.string.shopping_cart), cart.toolbar.getTitle().toString());
    }
}
