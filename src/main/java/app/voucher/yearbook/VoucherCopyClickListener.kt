/*
 * A click handler on the yearbook detail screen that copies a value from the detail to the
 * clipboard and confirms it with a short toast. Kind 0 copies the voucher code, and any other kind
 * copies the template message, with the same toast text in both cases.
 */
package app.voucher.yearbook

import android.widget.Toast
import com.bravemex.android.revamp.entity.VoucherYearbookDetail
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity

class VoucherCopyClickListener internal constructor(
    private val kind: Int,
    private val activity: VoucherYearbookDetailActivity,
    private val detail: VoucherYearbookDetail,
) :
    (Any?) -> Any {
    override fun invoke(view: Any?): Any {
        val result = Unit
        val detailActivity = activity
        val yearbookDetail = detail
        when (this.kind) {
            // Copy the voucher code
            0 -> {
                // The with block makes the activity the receiver, so copyToClipboard is resolved
                // against the detail activity.
                with(detailActivity) { copyToClipboard(yearbookDetail.code) }
                Toast.makeText(detailActivity.context, "Code telah disalin", Toast.LENGTH_SHORT).show()
                return result
            }
            // Copy the template message
            else -> {
                with(detailActivity) {
                    copyToClipboard(yearbookDetail.templateMessage)
                }
                Toast.makeText(detailActivity.context, "Code telah disalin", Toast.LENGTH_SHORT).show()
                return result
            }
        }
    }
}
