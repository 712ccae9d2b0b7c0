// Placeholder until PAY brings com/bravemex/android/revamp/ui/setting/voucher/AddVoucherFragment (missing class)
package com.bravemex.android.revamp.ui.setting.voucher

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.voucher.yearbook.VoucherYearbookAdapter
import com.bravemex.android.revamp.viewmodel.VoucherViewModel

class AddVoucherFragment : Fragment() {
    lateinit var binding: Binding
    lateinit var adapter: VoucherYearbookAdapter
    lateinit var viewModel: VoucherViewModel
    lateinit var scanLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    class Binding(
        val root: View,
        val lottieLoader: View,
        val textLabelVoucher: View,
        val dividerVoucherYearbook: View,
        val listVoucherYearbook: View,
        val yearbookContainer: LinearLayout,
        val voucherInput: EditText,
        val buttonSubmit: View
    )
}
