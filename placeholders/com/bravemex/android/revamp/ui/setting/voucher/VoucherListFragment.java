// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/voucher/VoucherListFragment (missing in the first commit)
package com.bravemex.android.revamp.ui.setting.voucher;

public class VoucherListFragment extends androidx.fragment.app.Fragment {
    public com.bravemex.android.revamp.viewmodel.VoucherViewModel viewModel;
}
