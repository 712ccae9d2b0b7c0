/*
 * Turns LiveData values and row clicks for the borrowing-time settings screen into updates on
 * AlvinorSettingBorrowingTimeActivity, with the constructor's mode choosing how the argument is
 * read. Mode 0 appends a page of BorrowingTime items, mode 1 reports a time change in a Snackbar,
 * and other modes open the clicked item's queue bottom sheet. Modes 0 and 1 share the activity's
 * loading and lastPage flags.
 */
package app.alvinor.member

import android.os.Bundle
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.revamp.entity.alvinor.BorrowingTime
import com.bravemex.android.revamp.ui.alvinor.setting.CollectionBorrowingTimeQueueBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBorrowingTimeActivity

class AlvinorSettingBorrowingTimeCallback(
    val activity: AlvinorSettingBorrowingTimeActivity,
    val mode: Int
) : Function1 <Any?, Unit>
{
    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                // Unchecked cast: in this mode the argument must be a Resource, and anything else
                // throws ClassCastException.
                val response = value as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        activity.loading = false
                        val data = response.data as List<BorrowingTime>?
                        data?.let {
                            // Appends rather than replaces, so each page extends the rows already
                            // shown.
                            activity.adapter
                                .data
                                .addAll(it)
                            activity.adapter.notifyDataSetChanged()
                            // A page shorter than 48 items marks the end: 30 items sets lastPage,
                            // while exactly 48 leaves it false so another page may be asked for.
                            if (it.size < 48) {
                                activity.lastPage = true
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity.loading = false
                    }
                    Status.LOADING -> {
                        activity.loading = true
                    }
                    else -> {

                    }
                }
            }
            1 -> {
                val response = value as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        activity.snackBarLoading.dismiss()
                        // -1 is Snackbar.LENGTH_SHORT.
                        Snackbar.make(
                            activity.binding.root,
                            "Ubah waktu permintaan sukses",
                            -1
                        ).show()
                        activity.viewModel.refresh()
                        // Cleared after refresh so the 48-item end check starts over on the
                        // reloaded list.
                        activity.lastPage = false
                    }
                    Status.ERROR -> {
                        activity.snackBarLoading.dismiss()
                        Snackbar.make(
                            activity.binding.root,
                            "Ubah waktu permintaan gagal",
                            -1
                        ).show()
                    }
                    Status.LOADING -> {
                        activity.snackBarLoading.show()
                    }
                    else -> {
                        // Any other status shows the success message too, but skips the refresh
                        // and the lastPage reset.
                        activity.snackBarLoading.dismiss()
                        Snackbar.make(
                            activity.binding.root,
                            "Ubah waktu permintaan sukses",
                            -1
                        ).show()
                    }
                }
            }
            else -> {
                val item = value as BorrowingTime
                val bottomSheet = CollectionBorrowingTimeQueueBottomSheet()
                // Bundle(0) only sets the starting capacity; the two keys are the arguments the
                // bottom sheet is given.
                val args = Bundle(0)
                args.putInt("collection_id", item.collectionId)
                args.putString("publication_type", item.publicationType)
                bottomSheet.arguments = args
                bottomSheet.show(
                    activity.supportFragmentManager,
                    "show queue"
                )
            }
        }
    }
}
