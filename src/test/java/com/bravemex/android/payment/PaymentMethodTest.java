package com.bravemex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperPublisher;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;
import com.bravemex.ui.SubScribeView;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import model.Hotspot2;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A paid article's payment methods, asked of POST /pay-inquiry: subscribe, or buy the edition or the article. */
public class PaymentMethodTest extends StandInTest {

    private static String cart() throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(MyConfig.BASE_API_URL + "/cart").openConnection();
        c.setRequestProperty("User-Token", MyMember.getToken());
        return new String(c.getInputStream().readAllBytes());
    }

    @Test
    public void paidArticleOffersSubscriptionEditionAndArticle() throws Exception {
        ShoppingCartTest.signIn(store);
        Newspaper edition = new Newspaper();
        edition.id = 301;
        edition.publisher = new NewspaperPublisher();
        edition.publisher.name = "Harian Pagi";
        Hotspot2 article = new Hotspot2();
        article.articleId = 902;
        Intent open = new Intent(app(), PaymentArticleMethodActivity.class)
                .putExtra("newspaper", edition).putExtra("hotspot", article);
        PaymentArticleMethodActivity a = Robolectric.buildActivity(PaymentArticleMethodActivity.class, open).setup().get();
        waitFor(() -> a.paymentListener != null && a.viewPager.getChildCount() == 2);

        SubScribeView subscribe = (SubScribeView) ((android.view.ViewGroup) a.viewPager.getChildAt(0).findViewById(R.id.holder)).getChildAt(0);
        assertEquals("Rp 99.000", ((TextView) subscribe.findViewById(R.id.buy_button)).getText().toString());
        android.view.ViewGroup buy = a.viewPager.getChildAt(1).findViewById(R.id.holder);
        SubScribeView single = (SubScribeView) buy.getChildAt(0);
        SubScribeView articleOnly = (SubScribeView) buy.getChildAt(2);
        assertEquals("Rp 5.000", ((TextView) single.findViewById(R.id.buy_button)).getText().toString());
        assertEquals("Rp 2.000", ((TextView) articleOnly.findViewById(R.id.buy_button)).getText().toString());

        single.findViewById(R.id.buy_button).performClick();
        waitFor(() -> {
            try {
                return cart().contains("\"product_id\":\"301\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(cart().contains("\"product_type\":7"));
    }
}
