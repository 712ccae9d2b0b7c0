/*
 * Opens the detail screen of purchase 1301 with its id under "transaction" and waits for the
 * adapter to hold two lines. It checks the first line's title and subtotal, then the header's date
 * and total. Tapping the invoice button starts the invoice activity with the same id, but under
 * the key "transaction_id".
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import org.junit.Test;

/** Library 701's purchase 1301 (2 x Senja di Pelabuhan, 1 x Jejak Kerajaan Lama). */
public class AlvinorSettingTransactionDetailTest extends StandInTest {

    @Test
    public void showsThePurchaseAndOpensItsInvoice() throws Exception {
        // As the purchase list opens it.
        Intent intent = new Intent(app(), AlvinorSettingTransactionDetailActivity.class).putExtra("transaction", 1301);
        AlvinorSettingTransactionDetailActivity screen = Admin.open(store, AlvinorSettingTransactionDetailActivity.class, intent);
        waitFor(() -> screen.getAdapter().getCurrentList().size() == 2);
        assertEquals("Senja di Pelabuhan", screen.getAdapter().getCurrentList().get(0).getTitle());
        // The first line's subtotal, Rp 90.000, covers its two copies, and the header total of Rp
        // 150.000 covers both lines.
        assertEquals("Rp 90.000", screen.getAdapter().getCurrentList().get(0).getSubtotal());
        assertEquals("10 Januari 2024", screen.getBinding().titleTransaction.getText().toString());
        assertEquals("Rp 150.000", screen.getBinding().body2Transaction.getText().toString());

        screen.getBinding().buttonInvoice.performClick();
        // The invoice intent is read from the application's shadow, not the activity's.
        Intent invoice = shadowOf(app()).getNextStartedActivity();
        assertEquals(AlvinorSettingTransactionInVoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(1301, invoice.getIntExtra("transaction_id", 0));
    }
}
