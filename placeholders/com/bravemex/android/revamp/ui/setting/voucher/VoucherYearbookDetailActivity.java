// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/voucher/VoucherYearbookDetailActivity.kt
package com.bravemex.android.revamp.ui.setting.voucher;

public class VoucherYearbookDetailActivity extends android.app.Activity {
}
