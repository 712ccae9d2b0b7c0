package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseSettingActivity;
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseWaitingDetailActivity;
import com.bravemex.android.setting.SettingActivity;
import com.bravemex.android.setting.transaction.TransactionTest;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Orders, opened from the settings hub: a placed order is listed and opens as waiting for payment. */
public class PurchaseSettingTest extends StandInTest {

    @Test
    public void placedOrderOpensAsWaitingForPayment() throws Exception {
        ShoppingCartTest.signIn(store);
        TransactionTest.post(MyConfig.BASE_API_URL + "/cart", "product_type=7&product_id=301");
        TransactionTest.post(MyConfig.PAYMENT_URL, "member_id=1001&token=" + MyMember.getToken());

        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        hub.openTransaction(null);
        PurchaseSettingActivity list = Robolectric.buildActivity(PurchaseSettingActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        RecyclerView orders = list.getBinding().recyclerView;
        waitFor(() -> orders.getChildCount() == 1);
        assertEquals("INV-9001", ((TextView) orders.getChildAt(0).findViewById(R.id.text_view_edisi_title)).getText().toString());

        orders.getChildAt(0).performClick();
        PurchaseWaitingDetailActivity detail = Robolectric.buildActivity(PurchaseWaitingDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        assertEquals("Menunggu Pembayaran", detail.getBinding().textStatus.getText().toString());
        assertEquals("88089001", detail.getBinding().accountNumber.getText().toString());
    }
}
