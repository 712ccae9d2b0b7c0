/*
 * Drives the update-group bottom sheet, with kind choosing the job: closing it, asking the view
 * model to apply the group change, filling the group list from a loaded Resource, or showing the
 * save request's status on the buttons. Kinds 0 and 1 ignore their argument. Every other kind
 * expects a non-null Resource and throws on anything else.
 */
package app.alvinor.listener

import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupList
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingMemberUpdateGroupBottomSheet
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent

class MemberGroupSheetAction(
    val sheet: AlvinorSettingMemberUpdateGroupBottomSheet,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> sheet.dismiss()
            1 -> sheet.viewModel.onEvent(AlvinorSettingMemberListEvent.ChangeListGroup)
            2 -> {
                when ((value as Resource<*>).status) {
                    // Loading, error and exception results leave the current list as it is.
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.SUCCESS -> {
                        // Each group becomes an OptionValue of its id, name and selected flag;
                        // null data or a null groupList leaves the adapter with an empty list.
                        sheet.adapter.data =
                            (value.data as AlvinorMemberGroupList?)?.groupList?.map {
                                OptionValue(
                                    it.groupNameId,
                                    it.groupName,
                                    it.selected
                                )
                            } ?: emptyList()
                    }
                    ResourceStatus.ERROR -> {}
                    ResourceStatus.EXCEPTION -> {}
                    else -> {}
                }
            }
            else -> {
                // Covers kind 3 and every unlisted kind. While LOADING, the save button shows the
                // loading text and both buttons are disabled. Any other status restores the save
                // text and enables both buttons, and only SUCCESS then closes the sheet, so after
                // ERROR the user can retry.
                val isLoading = (value as Resource<*>).status == ResourceStatus.LOADING
                sheet.binding.saveButton.text =
                    sheet.getString(if (isLoading) R.string.loading else R.string.save)
                sheet.binding.saveButton.isEnabled = !isLoading
                sheet.binding.cancelButton.isEnabled = !isLoading
                when ((value as Resource<*>).status) {
                    ResourceStatus.SUCCESS ->
                        sheet.dismiss()
                    else -> {}
                }
            }
        }
        return Unit
    }
}
