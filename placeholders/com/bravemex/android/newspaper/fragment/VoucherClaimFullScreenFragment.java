// Placeholder until PAY brings com/bravemex/android/newspaper/fragment/VoucherClaimFullScreenFragment.kt
package com.bravemex.android.newspaper.fragment;

public class VoucherClaimFullScreenFragment extends android.app.Activity {
}
