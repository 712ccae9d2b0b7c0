/*
 * Handles callbacks from AlvinorSettingCollectionByGroupActivity: deletion confirmation for one
 * allocation, leaving the screen, and loading the group's collection. Both the back path and the
 * load path can end the activity with result code 240. The back path does so only when
 * viewModel.hasChanged is true, and the load path only when the returned collection is empty.
 */
package app.alvinor.member

import android.view.View
import app.core3.AppUtils
import app.download.DismissDialogListener
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationGroupResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity

class AlvinorSettingCollectionByGroupCallback(
    val activity: AlvinorSettingCollectionByGroupActivity,
    val mode: Int,
): Function1<Any?, Unit> {

    /**
     * Mode 0 gets a AlvinorAllocation to confirm deletion, mode 1 handles leaving the screen, and
     * any other mode gets the group Resource.
     */
    override fun invoke(value: Any?) {
        when(mode) {
            0 -> {
                val data = value as AlvinorAllocation
                // The message reads allocationGroup.groupName from the view model at the moment
                // the dialog opens.
                AppUtils.showTwoButtonDialog(
                    context = activity,
                    title = "Hapus Publikasi",
                    message = "Anda akan menghapus ${data.publicationType} ${data.title} dari ${activity.viewModel.allocationGroup.groupName}?",
                    buttonLabelSuccess = activity.getString(R.string.yes),
                    listenerPositive = DialogClickHandler(0, activity, data),
                    buttonLabelNegative = activity.getString(R.string.cancel),
                    listenerNegative = DismissDialogListener(17)
                )
            }
            1 -> {
                if(activity.viewModel.hasChanged) {
                    activity.setResult(240)
                }
                // finish runs whether or not a result was set, so with no change the caller gets
                // the activity's default result.
                activity.finish()
            }
            else -> {
                val response = value as Resource<*>
                when (response.status) {
                    Status.SUCCESS -> {
                        activity.binding.loadingInit.visibility = View.GONE
                        (response.data as AlvinorAllocationGroupResponse?)?.collection?.let {
                            // An empty list ends the screen at once, and return@invoke skips the
                            // toolbar and adapter updates. A null collection skips this check and
                            // reaches submitList with null.
                            if (it.isEmpty()) {
                                activity.setResult(240)
                                activity.finish()
                                return@invoke
                            }
                        }
                        activity.binding.toolbar.title = (response.data as AlvinorAllocationGroupResponse?)?.header
                        activity.adapter.submitList((response.data as AlvinorAllocationGroupResponse?)?.collection)
                    }
                    Status.ERROR -> {
                        // Errors only hide the loader; the list keeps whatever it showed before.
                        activity.binding.loadingInit.visibility = View.GONE
                    }
                    Status.LOADING -> {

                    }
                    else -> {

                    }
                }
            }
        }
    }
}
