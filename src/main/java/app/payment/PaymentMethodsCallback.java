/*
 * Builds the payment activity's two-tab pager once the article payment data arrives, and does
 * nothing on failure. On success the JSON array is stored on the activity, and subscription
 * fragments are built with type arguments. The fragments for types 1 and 2 become the pages of a
 * PaymentPagerAdapter linked to the tab layout. The adapter is kept in the activity's
 * paymentListener, so a later success reuses it instead of creating another.
 */
package app.payment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.pager.PagerBase;

import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;
import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.bravemex.android.payment.SubscribePaymentFragment;
import com.bravemex.model.CartItem;
import com.bravemex.net.ApiConsumer;

import org.json.JSONArray;

public final class PaymentMethodsCallback implements ApiConsumer.Callback {
    public final PaymentArticleMethodActivity activity;

    public PaymentMethodsCallback(PaymentArticleMethodActivity paymentArticleMethodActivity) {
        this.activity = paymentArticleMethodActivity;
    }

    @Override
    public final void onFailed(String str) {
    }

    @Override
    public final void onSucess(int statusCode, CartItem cartItem, String str, String str2, JSONArray jSONArray) {
        PaymentArticleMethodActivity activity = this.activity;
        // Stored before the finishing check, so the data is kept even when no UI is built.
        activity.articleItems = jSONArray;
        // Views and fragments are not touched on a finishing or destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.viewPager = (ViewPager) activity.findViewById(R.id.ns_view_pager);
        activity.tabLayout = (TabLayout) activity.findViewById(R.id.ns_tabs);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        SubscribePaymentFragment subscribePaymentFragment = new SubscribePaymentFragment();
        subscribePaymentFragment.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        SubscribePaymentFragment subscribePaymentFragment2 = new SubscribePaymentFragment();
        subscribePaymentFragment2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        new SubscribePaymentFragment().setArguments(bundle3);
        PagerBase listener = this.activity.paymentListener;
        // Only the first success creates the adapter and links the tabs; later successes call
        // refresh on the existing one.
        if (listener == null) {
            PaymentPagerAdapter adapter = new PaymentPagerAdapter(activity, activity.getSupportFragmentManager(), subscribePaymentFragment, subscribePaymentFragment2);
            activity.paymentListener = adapter;
            this.activity.viewPager.setAdapter(adapter);
            this.activity.tabLayout.setupWithViewPager(this.activity.viewPager);
        } else {
            listener.refresh();
        }
        this.activity.viewPager.setClipToPadding(false);
    }
}
