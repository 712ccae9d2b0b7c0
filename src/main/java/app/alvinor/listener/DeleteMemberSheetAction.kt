/*
 * Handles the member-list delete bottom sheet, with action choosing the job: setting delete-now or
 * scheduled deletion, showing the date picker, taking its chosen date, asking for deletion,
 * closing, or closing after a successful Resource. The sheet's viewModel receives
 * AlvinorSettingMemberListEvent values, and the binding widgets are changed directly. Each path
 * returns Unit.
 */
package app.alvinor.listener

import app.util2.DateUtils
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingDeleteMemberBottomSheet
import com.bravemex.android.revamp.viewmodel.AlvinorSettingMemberListEvent

class DeleteMemberSheetAction(
    val sheet: AlvinorSettingDeleteMemberBottomSheet,
    val action: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        if (action == 0) {
            sheet.viewModel.onEvent(AlvinorSettingMemberListEvent.IsDeleteNow(true))
            // The two radios are kept exclusive here by clearing the schedule radio whenever
            // delete-now is chosen; the guard avoids a write when it is already clear.
            if (sheet.binding.deleteScheduleRadio.isChecked) sheet.binding.deleteScheduleRadio.isChecked = false
        } else if (action == 1) {
            sheet.viewModel.onEvent(AlvinorSettingMemberListEvent.IsDeleteNow(false))
            if (sheet.binding.deleteNowRadio.isChecked) sheet.binding.deleteNowRadio.isChecked = false
        } else if (action == 2) {
            // A detached sheet has no activity, so the picker is silently not shown.
            sheet.activity?.supportFragmentManager?.let {
                sheet.datePicker.show(it, "date delete member")
            }
        } else if (action == 3) {
            val parsedTime =
                if (sheet.datePicker.selection != null)
                    DateUtils.formatTimestamp(
                        sheet.datePicker.selection ?: 0L,
                        "dd MMM yyyy"
                    )
                else null
            // Without a picker selection parsedTime is null, and the date button and view model
            // stay unchanged.
            if (parsedTime != null && parsedTime.isNotEmpty()) {
                sheet.binding.dateButton.text = parsedTime
                sheet.viewModel.onEvent(AlvinorSettingMemberListEvent.OnSelectDate(parsedTime))
            }
        } else if (action == 4) {
            sheet.viewModel.onEvent(AlvinorSettingMemberListEvent.DeleteMember)
        } else if (action == 5) {
            sheet.dismiss()
        } else {
            // value must be a non-null Resource here or the cast throws; loading, error and other
            // statuses leave the sheet open.
            when ((value as Resource<*>).status) {
                ResourceStatus.SUCCESS -> {
                    sheet.dismiss()
                }
                else -> {}
            }
        }
        return Unit
    }
}
