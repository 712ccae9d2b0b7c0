// Placeholder until PAY brings com/bravemex/android/setting/voucher/VoucherAddFragment.java
package com.bravemex.android.setting.voucher;

import android.widget.Button;
import android.widget.EditText;

public class VoucherAddFragment extends androidx.fragment.app.Fragment {
    public EditText codeEditText;
    public Button addButton;
}
