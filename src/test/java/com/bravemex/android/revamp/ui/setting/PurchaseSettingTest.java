/*
 * Places an order through the cart and payment endpoints, then reads it back through the hub's
 * transaction list. Before payment, its single row INV-9001 opens PurchaseWaitingDetailActivity
 * with an account number. After the pay call, the same row opens PurchaseDoneDetailActivity marked
 * as done.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.PurchaseBinding;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.setting.purchase.*;
import com.bravemex.android.setting.transaction.TransactionTest;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;
import org.junit.Test;

/** Orders: a placed order is listed and opens as waiting for payment. */
public class PurchaseSettingTest extends HubTest {

    @Test
    public void placedOrderOpensAsWaitingForPayment() throws Exception {
        com.bravemex.android.setting.SettingActivity settings = hub();
        // The cart post and then the payment post create the order, using the token that the hub's
        // sign-in left in MyMember.
        TransactionTest.post(MyConfig.BASE_API_URL + "/cart", "product_type=7&product_id=301");
        TransactionTest.post(MyConfig.PAYMENT_URL, "member_id=1001&token=" + MyMember.getToken());
        settings.openTransaction(null);
        RecyclerView orders = next(PurchaseSettingActivity.class).getBinding().recyclerView;
        waitFor(() -> orders.getChildCount() == 1);
        assertEquals("INV-9001", text(orders.getChildAt(0), R.id.text_view_edisi_title));
        orders.getChildAt(0).performClick();
        PurchaseBinding detail = next(PurchaseWaitingDetailActivity.class).getBinding();
        assertEquals("Menunggu Pembayaran", detail.textStatus.getText().toString());
        assertEquals("88089001", detail.accountNumber.getText().toString());

        // Marking invoice 9001 paid and reopening the list from the hub shows that the list
        // fetches again rather than reusing the earlier screen.
        TransactionTest.post(server.baseUrl() + "payment/9001/pay", "");
        settings.openTransaction(null);
        RecyclerView paid = next(PurchaseSettingActivity.class).getBinding().recyclerView;
        waitFor(() -> paid.getChildCount() == 1);
        paid.getChildAt(0).performClick();
        assertEquals("Selesai", next(PurchaseDoneDetailActivity.class).getBinding().textStatus.getText().toString());
    }
}
