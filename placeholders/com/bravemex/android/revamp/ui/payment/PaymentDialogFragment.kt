// Placeholder until PAY brings com/bravemex/android/revamp/ui/payment/PaymentDialogFragment.kt
package com.bravemex.android.revamp.ui.payment

import androidx.fragment.app.DialogFragment

class PaymentDialogFragment : DialogFragment() {
    var title: String? = null
    var logo: String? = null
}
