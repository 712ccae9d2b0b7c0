/*
 * Shows the payment-method screen for one article. It reads the newspaper and hotspot passed in
 * the launching intent, loads the publisher logo into the toolbar target, and starts a payment
 * request built from a cart item for that article. PaymentMethodsCallback receives the result
 * along with this activity. SubscribePaymentFragment later reads articleItems and hotspot from
 * this activity through getActivity().
 */
package com.bravemex.android.payment;

import app.library.ClickHandler;

import app.payment.LogoTargetCallback;
import app.payment.PaymentMethodsCallback;
import app.payment.PaymentPagerAdapter;
import app.ui.base.BaseActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;
import com.bravemex.model.CartItem;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiConsumer;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import model.Hotspot2;

import org.json.JSONArray;

public class PaymentArticleMethodActivity extends BaseActivity {

    public static final int defaultCode = 0;
    public Newspaper newspaper;
    public Hotspot2 hotspot;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView logoImage;
    /**
     * Held in a field for the activity's lifetime so the Picasso load target stays reachable while
     * the logo loads.
     */
    public final LogoTargetCallback logoTarget = new LogoTargetCallback(this);
    /**
     * SubscribePaymentFragment reads this to fill its views; onCreate does not assign it.
     */
    public JSONArray articleItems;
    public PaymentPagerAdapter paymentListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_article_method);

        logoImage = (ImageView) findViewById(R.id.logo);

        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(new ClickHandler(this, 19));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // Later lines use newspaper without a null check, so the activity needs a
                // "newspaper" extra. The hotspot may be absent and is replaced below.
                newspaper = (Newspaper) extras.getParcelable("newspaper");
                hotspot = extras.getParcelable("hotspot");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newspaper.publisher != null && !TextUtils.isEmpty(newspaper.publisher.logoUrl)) {
            // The dark logo is picked only when the dark-mode resource flag is true and a dark URL
            // exists. OFFLINE makes Picasso serve the logo from its cache without a network fetch.
            Picasso.get().load(
                    getResources().getBoolean(R.bool.is_dark_mode) && !newspaper.publisher.logoUrlDark.isEmpty() ?
                            newspaper.publisher.logoUrlDark : newspaper.publisher.logoUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(logoTarget);
        }

        if (hotspot == null) {
            hotspot = new Hotspot2();
        }
        // endOffset is set to 25 whether or not the hotspot came from the intent, and that value
        // becomes the cart item's first argument.
        hotspot.endOffset = 25;
        CartItem cartItem = new CartItem(hotspot.endOffset, hotspot.articleId);
        cartItem.image_url = newspaper.imageUrl;

        String logoUrl = null;
        String pubName = null;
        // Without a publisher, the logo URL and name reach the payment call as null.
        if (newspaper.publisher != null) {
            logoUrl =
                    getResources().getBoolean(R.bool.is_dark_mode) && !newspaper.publisher.logoUrlDark.isEmpty() ?
                            newspaper.publisher.logoUrlDark : newspaper.publisher.logoUrl;
            pubName = newspaper.publisher.name;
        }
        ApiConsumer.payment(3, getActivity(), cartItem, logoUrl, pubName, null, new PaymentMethodsCallback(this));
    }
}
