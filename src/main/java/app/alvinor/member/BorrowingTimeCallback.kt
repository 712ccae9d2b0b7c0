/*
 * Turns the borrowing-time bottom sheet's load results and picks into updates of that sheet. Kind
 * 0 takes a Resource and fills the sheet's adapter; any other kind takes a picked Option, passes
 * it to the sheet's view model and closes the sheet.
 */
package app.alvinor.member

import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.EditBorrowResponse
import com.bravemex.android.revamp.entity.alvinor.Option
import com.bravemex.android.revamp.ui.alvinor.setting.CollectionBorrowingTimeQueueBottomSheet

class BorrowingTimeCallback(
    @JvmField val sheet: CollectionBorrowingTimeQueueBottomSheet,
    @JvmField val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        val list = resource.data as List<EditBorrowResponse>?
                        if (!list.isNullOrEmpty()) {
                            // Only the first response's options are shown. Loading, error, or a
                            // null or empty list leave the adapter's data as it was.
                            sheet.adapter.data = list[0].options
                            sheet.adapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                value as Option
                sheet.viewModel.updateCollectionBorrowingTime(value)
                sheet.dismiss()
            }
        }
        // Unit is returned because the declared function type returns Any.
        return Unit
    }

}
