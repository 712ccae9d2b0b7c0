// Placeholder until PAY brings com.bravemex.android.revamp.ui.setting.purchase.PurchaseWaitingDetailActivity
package com.bravemex.android.revamp.ui.setting.purchase;

public class PurchaseWaitingDetailActivity extends app.ui.base.BaseActivity {
    public void showQris(String url) {
    }
    public static final int DEFAULT_VALUE = 0;
}
