// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/voucher/VoucherActivity.java
package com.bravemex.android.revamp.ui.setting.voucher;

public class VoucherActivity extends app.ui.base.BaseActivity {
    public static final int DEFAULT_VALUE = 0;
}
