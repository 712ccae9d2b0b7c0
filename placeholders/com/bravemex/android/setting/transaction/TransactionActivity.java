// Placeholder until PAY brings com/bravemex/android/setting/transaction/TransactionActivity.java
package com.bravemex.android.setting.transaction;

import androidx.appcompat.app.AppCompatActivity;

public class TransactionActivity extends AppCompatActivity {
}
