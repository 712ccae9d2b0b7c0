package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Library 701's purchase 1301 (2 x Senja di Pelabuhan, 1 x Jejak Kerajaan Lama) as its administrator Budi (1003) opens it. */
public class AlvinorSettingTransactionDetailTest extends StandInTest {

    @Test
    public void showsThePurchaseAndOpensItsInvoice() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        // Opened as the purchase list opens it: the transaction id under "transaction".
        Intent intent = new Intent(app(), AlvinorSettingTransactionDetailActivity.class).putExtra("transaction", 1301);
        AlvinorSettingTransactionDetailActivity screen = Robolectric.buildActivity(AlvinorSettingTransactionDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.getAdapter().getCurrentList().size() == 2);
        assertEquals("Senja di Pelabuhan", screen.getAdapter().getCurrentList().get(0).getTitle());
        assertEquals("Rp 90.000", screen.getAdapter().getCurrentList().get(0).getSubtotal());
        assertEquals("10 Januari 2024", screen.getBinding().titleTransaction.getText().toString());
        assertEquals("Rp 150.000", screen.getBinding().body2Transaction.getText().toString());

        screen.getBinding().buttonInvoice.performClick();
        Intent invoice = shadowOf(app()).getNextStartedActivity();
        assertEquals(AlvinorSettingTransactionInVoiceActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(1301, invoice.getIntExtra("transaction_id", 0));
    }
}
