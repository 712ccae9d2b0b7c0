// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/voucher/AddVoucherFragment (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.voucher;

public class AddVoucherFragment extends androidx.fragment.app.Fragment {
}
