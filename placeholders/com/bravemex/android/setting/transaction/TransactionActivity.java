// Placeholder until PAY brings com/bravemex/android/setting/transaction/TransactionActivity.java
package com.bravemex.android.setting.transaction;

public class TransactionActivity extends android.app.Activity {
}
