/*
 * Opens the article payment-method screen for article 902 of edition 301 and reads the prices on
 * its two tabs, subscriptions on the first and the edition and article on the second.
 * openArticle902 builds just enough of the edition and article to launch the screen. button finds
 * an offer's buy button by tab and block. cart asks the server's /cart endpoint directly, with the
 * member's token, to see what a buy click stored.
 */
package com.bravemex.android.payment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperPublisher;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import model.Hotspot2;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A paid article's payment methods (POST /pay-inquiry): subscribe, buy the edition or the article. */
public class PaymentMethodTest extends StandInTest {

    private static String cart() {
        try {
            // The cart is read from the API itself, so the check does not depend on any cart
            // screen.
            HttpsURLConnection c = (HttpsURLConnection) new URL(MyConfig.BASE_API_URL + "/cart").openConnection();
            c.setRequestProperty("User-Token", MyMember.getToken());
            return new String(c.getInputStream().readAllBytes());
        } catch (java.io.IOException e) {
            // Wrapping the IOException lets cart be called from the waitFor lambda and turns a
            // failed request into a test failure.
            throw new AssertionError(e);
        }
    }

    /** The offers for article 902 of edition 301, once both tabs are filled. */
    private PaymentArticleMethodActivity openArticle902() throws Exception {
        // Only the edition's id and its publisher's name are set before launch.
        Newspaper edition = new Newspaper();
        edition.id = 301;
        edition.publisher = new NewspaperPublisher();
        edition.publisher.name = "Harian Pagi";
        Hotspot2 article = new Hotspot2();
        article.articleId = 902;
        Intent open = new Intent(app(), PaymentArticleMethodActivity.class)
                .putExtra("newspaper", edition).putExtra("hotspot", article);
        PaymentArticleMethodActivity a = Robolectric.buildActivity(PaymentArticleMethodActivity.class, open).setup().get();
        // Both tab pages must exist before button can index into either of them.
        waitFor(() -> a.paymentListener != null && a.viewPager.getChildCount() == 2);
        return a;
    }

    /** The buy button of one offer block on one tab. */
    private static TextView button(PaymentArticleMethodActivity a, int tab, int block) {
        // Offers are children of R.id.holder on each tab page, and block is the child index, so
        // tab 1 block 2 is that tab's third offer.
        ViewGroup holder = a.viewPager.getChildAt(tab).findViewById(R.id.holder);
        return holder.getChildAt(block).findViewById(R.id.buy_button);
    }

    @Test
    public void paidArticleOffersSubscriptionEditionAndArticle() throws Exception {
        ShoppingCartTest.signIn(store);
        PaymentArticleMethodActivity a = openArticle902();

        assertEquals("Rp 99.000", button(a, 0, 0).getText().toString());
        assertEquals("Rp 5.000", button(a, 1, 0).getText().toString());
        assertEquals("Rp 2.000", button(a, 1, 2).getText().toString());
        // Buying the edition must put product 301 into the server's cart, which the polling check
        // reads back as JSON.
        button(a, 1, 0).performClick();
        waitFor(() -> cart().contains("\"product_id\":\"301\""));
    }

    @Test
    public void articleOfAPublisherWithoutSubscriptionOffersEditionAndArticle() throws Exception {
        ShoppingCartTest.signIn(store);
        // Removing the first subscription offer from the server's data before the screen loads
        // leaves this publisher without one.
        store.section("offers").getAsJsonArray("subscriptions").remove(0);
        PaymentArticleMethodActivity a = openArticle902();

        ViewGroup subscribe = a.viewPager.getChildAt(0).findViewById(R.id.holder);
        // The subscription tab still exists, but its first block is hidden rather than removed.
        assertEquals(View.GONE, subscribe.getChildAt(0).getVisibility());
        assertEquals("Rp 5.000", button(a, 1, 0).getText().toString());
        assertEquals("Rp 2.000", button(a, 1, 2).getText().toString());
    }
}
