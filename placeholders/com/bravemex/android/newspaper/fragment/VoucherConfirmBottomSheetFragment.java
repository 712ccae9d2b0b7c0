// Placeholder until PAY brings com/bravemex/android/newspaper/fragment/VoucherConfirmBottomSheetFragment.kt
package com.bravemex.android.newspaper.fragment;

public class VoucherConfirmBottomSheetFragment extends androidx.fragment.app.DialogFragment {
}
