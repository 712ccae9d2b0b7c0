/*
 * Handles activity results for AddVoucherFragment, where the kind decides how the untyped result
 * is read. Kind 0 reads it as a permission map, and a granted camera entry programmatically clicks
 * the scan button so its handler runs again. Any other kind reads a scanner ActivityResult and
 * submits its "code" extra only when the result code is 200. A missing intent, extras or code is
 * ignored.
 */
package app.voucher.yearbook

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment

class VoucherScanResultCallback internal constructor(
    private val kind: Int,
    private val fragment: AddVoucherFragment,
) :
    Any(), ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?): Unit {
        when (this.kind) {
            // Camera permission result
            0 -> {
                if ((result as Map<*, *>).get("android.permission.CAMERA") == true) {
                    fragment.binding.scanButton.callOnClick()
                }
            }
            // Barcode scanner result
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == 200) {
                    val data: Intent? = activityResult.data
                    val extras: Bundle? = data?.extras
                    val code = extras?.getString("code")
                    if (code != null) {
                        fragment.viewModel.submitVoucher(code)
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
        }
    }
}
