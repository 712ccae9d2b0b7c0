// Placeholder until PAY brings com/bravemex/android/payment/PaymentArticleMethodActivity.java
package com.bravemex.android.payment;

public class PaymentArticleMethodActivity extends app.ui.base.BaseActivity {
    public static final int defaultCode = 0;
}
