/*
 * Handles the events of the member detail screen, one handler per kind: closing with RESULT_OK,
 * opening the profile editor, showing a loaded member, and choosing an unlimited or dated
 * duration. Duration choices reach the view model as UpdateDuration events. The else branch takes
 * a Long timestamp, formats it and sends it in the same way.
 */
package app.alvinor.member

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import app.util2.DateUtils
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity
import com.bravemex.android.revamp.viewmodel.AlvinorMemberDetailEvent

// Callbacks of the member detail screen; kind selects which one this instance handles.
class MemberDetailCallback(
    @JvmField val activity: AlvinorSettingMemberDetailActivity,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // RESULT_OK is set before finishing so that a result callback that checks for it,
                // as MemberListListener does, can react.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            1 -> {
                val v = value as View
                val intent =
                    Intent(activity, AlvinorSettingMemberUpdateProfileActivity::class.java).apply {
                        putExtra(
                            "member",
                            activity.viewModel.onMemberDetailLiveData.value?.data
                        )

                    }
                activity.backLauncher.launch(intent)
            }

            2 -> {
                val resource = value as Resource<AlvinorMemberDetail>
                if (resource.status == ResourceStatus.SUCCESS) {
                    activity.binding.textName.text = resource.data?.fullName
                    activity.binding.textNip.text = resource.data?.identityNo
                    activity.binding.textGenerationDepartment.text = resource.data?.department
                    resource.data?.apply {
                        // History text is rebuilt only for a non-empty list, one line per entry,
                        // so histories A and B give the lines "- A" and "- B". An empty or null
                        // list keeps the previous text.
                        if (histories != null && !histories.isEmpty()) {
                            activity.binding.textListHistory.text = buildString {
                                resource.data!!.histories!!.forEach {
                                    append("- ")
                                    append(it.asString)
                                    appendLine()
                                }
                            }
                        }
                    }
                    // Only an isAdmin of false picks the first label; true and null both pick the
                    // second.
                    activity.binding.buttonChangeToCommonMember.text =
                        if (resource.data?.isAdmin == false) "Ubah menjadi administrator" else "Ubah menjadi anggota"
                    // Admins see neither the group nor the duration section. For anyone else,
                    // including a null isAdmin, the group list is shown with each group's selected
                    // flag, and the duration section stays hidden.
                    if (resource.data?.isAdmin == true) {
                        activity.binding.groupHolder.isVisible = false
                        activity.binding.durationHolder.isVisible = false
                    } else {
                        activity.binding.groupHolder.isVisible = true
                        // A missing detail or group list gives the adapter an empty list, so old
                        // items are not kept.
                        val groupList = resource.data?.let {
                            it.groupList
                        }?.map { group ->
                            OptionValue(
                                value = group.groupNameId,
                                text = group.groupName,
                                selected = group.selected
                            )
                        } ?: emptyList()
                        activity.adapter.apply {
                            data = groupList
                            notifyDataSetChanged()
                        }
                        activity.binding.durationHolder.isVisible = false
                    }
                }
            }

            3 -> {
                val v = value as View
                // The event is sent only when the no-limit radio is the checked one.
                if (activity.binding.radioNoLimit.isChecked) {

                    activity.viewModel.onEvent(
                        AlvinorMemberDetailEvent.UpdateDuration(
                            noLimit = true
                        )
                    )
                }
            }

            4 -> {
                val v = value as View
                if (activity.binding.radioLimited.isChecked) {
                    // Nothing is sent to the view model here. The dated UpdateDuration is sent
                    // only when a timestamp reaches the else branch.
                    activity.datePicker.show(activity.supportFragmentManager, "date duration")
                }
            }

            else -> {
                val long = value as Long
                // The timestamp is formatted once, and the same string is both sent in the event
                // and shown on the date button, so the two always match.
                val date = DateUtils.formatTimestamp(long, "dd MMM yyyy")
                activity.viewModel.onEvent(
                    AlvinorMemberDetailEvent.UpdateDuration(
                        noLimit = false,
                        date = date
                    )
                )
                activity.binding.buttonDate.setText(date)
            }
        }
    }

}
