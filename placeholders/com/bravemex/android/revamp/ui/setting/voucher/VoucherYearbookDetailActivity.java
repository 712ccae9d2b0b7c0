// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/voucher/VoucherYearbookDetailActivity.kt
package com.bravemex.android.revamp.ui.setting.voucher;

public class VoucherYearbookDetailActivity extends app.ui.base.BaseActivity {
    public static final int STABLE_FLAG = 0;
    public static final int DEFAULT_VALUE = 0;
}
