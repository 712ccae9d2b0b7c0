/*
 * Pager adapter with exactly two pages. Position 0 is the first subscription fragment, titled with
 * the subscribe string, and position 1 is the second, titled with the article string. Any other
 * position returns a null fragment and an empty title.
 */
package app.payment;

import app.pager.PagerBase;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravemex.android.R;
import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.bravemex.android.payment.SubscribePaymentFragment;

public final class PaymentPagerAdapter extends PagerBase {
    public final PaymentArticleMethodActivity activity;
    public final Fragment firstFragment;
    public final Fragment secondFragment;

    public PaymentPagerAdapter(PaymentArticleMethodActivity paymentArticleMethodActivity, FragmentManager s0_2Var, SubscribePaymentFragment subscribePaymentFragment, SubscribePaymentFragment subscribePaymentFragment2) {
        super(s0_2Var);
        this.activity = paymentArticleMethodActivity;
        this.firstFragment = subscribePaymentFragment;
        this.secondFragment = subscribePaymentFragment2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so ViewPager treats every item as changed and rebuilds
        // all pages on notifyDataSetChanged.
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        PaymentArticleMethodActivity paymentArticleMethodActivity = this.activity;
        return i == 0 ? paymentArticleMethodActivity.getString(R.string.subscribe) : i == 1 ? paymentArticleMethodActivity.getString(R.string.eceran_article_hint) : "";
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            return this.firstFragment;
        }
        if (i != 1) {
            return null;
        }
        return this.secondFragment;
    }
}
