// Placeholder until PAY brings com/bravemex/android/setting/voucher/VoucherScanBarcodeActivity.java
package com.bravemex.android.setting.voucher;

public class VoucherScanBarcodeActivity extends android.app.Activity {
}
