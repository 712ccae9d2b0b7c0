/*
 * Checks the order history screens against the test store. The test creates an order over HTTPS
 * through the cart and payment endpoints, then TransactionActivity must list it and
 * TransactionDetailActivity must describe it. The static post helper sends the member's token, so
 * it only works after signIn. The detail gets the list adapter's first JSON object as its
 * invoice_data extra.
 */
package com.bravemex.android.setting.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.transaction.ui.TransactionAdapter;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Orders as the settings and offers open them: the list from GET /invoice, then one order's detail. */
public class TransactionTest extends StandInTest {

    /**
     * Sends body as a POST carrying the member's User-Token header. Reading the whole response
     * makes the request complete, and an error status throws from getInputStream, which fails the
     * test.
     */
    public static void post(String url, String body) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(url).openConnection();
        c.setRequestProperty("User-Token", MyMember.getToken());
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    @Test
    public void placedOrderIsListedAndItsDetailShowsItWaitsForPayment() throws Exception {
        ShoppingCartTest.signIn(store);
        // Adds the product to the cart, then posts the payment for member 1001 with the same
        // token; the list below expects exactly one order from these two calls.
        post(MyConfig.BASE_API_URL + "/cart", "product_type=7&product_id=301");
        post(MyConfig.PAYMENT_URL, "member_id=1001&token=" + MyMember.getToken());

        TransactionActivity list = Robolectric.buildActivity(TransactionActivity.class,
                new Intent(app(), TransactionActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.trans_recycler);
        waitFor(() -> recycler.getChildCount() == 1);
        TextView title = recycler.getChildAt(0).findViewById(R.id.ti_title);
        TextView status = recycler.getChildAt(0).findViewById(R.id.ti_status);
        assertEquals("INV-9001", title.getText().toString());
        assertEquals("Menunggu Pembayaran", status.getText().toString());

        TransactionAdapter adapter = (TransactionAdapter) recycler.getAdapter();
        // Takes the first order's JSON from the list adapter and passes it to the detail as a
        // string.
        Intent open = new Intent(app(), TransactionDetailActivity.class)
                .putExtra("invoice_data", adapter.data.getJSONObject(0).toString());
        TransactionDetailActivity detail = Robolectric.buildActivity(TransactionDetailActivity.class, open).setup().get();
        ViewPager pager = detail.findViewById(R.id.td_view_pager);
        // The first pager page holds the summary text that is checked for status and payment type.
        TextView content = pager.getChildAt(0).findViewById(R.id.tfs_content_1);
        assertTrue(content.getText().toString().contains("Status: Menunggu Pembayaran"));
        assertTrue(content.getText().toString().contains("Jenis Pembayaran: Transfer bank"));
    }
}
