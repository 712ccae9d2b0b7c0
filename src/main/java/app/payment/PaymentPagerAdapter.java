package app.payment;

import androidx.fragment.app.C0_2;
import androidx.fragment.app.L_2;
import androidx.fragment.app.s0_2;

import com.bravemex.android.R;
import com.bravemex.android.payment.PaymentArticleMethodActivity;
import com.bravemex.android.payment.SubscribePaymentFragment;

public final class PaymentPagerAdapter extends C0_2 {
    public final PaymentArticleMethodActivity activity;
    public final L_2 firstFragment;
    public final L_2 secondFragment;

    public PaymentPagerAdapter(PaymentArticleMethodActivity paymentArticleMethodActivity, s0_2 s0_2Var, SubscribePaymentFragment subscribePaymentFragment, SubscribePaymentFragment subscribePaymentFragment2) {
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
    public final int getItemPosition() {
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        PaymentArticleMethodActivity paymentArticleMethodActivity = this.activity;
        return i == 0 ? paymentArticleMethodActivity.getString(R.string.subscribe) : i == 1 ? paymentArticleMethodActivity.getString(R.string.eceran_article_hint) : "";
    }

    @Override
    public final L_2 getItem(int i) {
        if (i == 0) {
            return this.firstFragment;
        }
        if (i != 1) {
            return null;
        }
        return this.secondFragment;
    }
}
