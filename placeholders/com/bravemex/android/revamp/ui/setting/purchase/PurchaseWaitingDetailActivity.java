// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/purchase/PurchaseWaitingDetailActivity
package com.bravemex.android.revamp.ui.setting.purchase;

public class PurchaseWaitingDetailActivity extends android.app.Activity {
}
