/*
 * Handles the events of the member list screen, one handler per kind. It syncs the check-all box,
 * shows loaded members, fills the group selector, opens the group-update and delete-member bottom
 * sheets or the member detail screen, reports errors and shows the balloon. Each instance serves
 * one kind, so the activity needs a separate instance for each event it wires up.
 */
package app.alvinor.member

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.alvinor.MembersOptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingDeleteMemberBottomSheet
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingMemberUpdateGroupBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity

// Callbacks of the member list screen; kind selects which one this instance handles.
class MemberListCallback(
    @JvmField val activity: AlvinorSettingMemberListActivity,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    /**
     * Argument type per kind: 0 Boolean, 1 members Resource, 2 group options Resource, 5
     * AlvinorMember, 6 any Resource, 3, 4 and others a View. The result is always Unit.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isCheck = value as Boolean
                activity.binding.checkAll.isChecked = isCheck
            }

            1 -> {
                val resource = value as Resource<List<AlvinorMember>>
                // The refresh spinner stops on any finished load, success or error, but only
                // success replaces the list.
                if (resource.status != ResourceStatus.LOADING) {
                    activity.binding.refresh.isRefreshing = false
                }
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        activity.adapter.submitList(resource.data)
                    }

                    else -> {}
                }
            }

            2 -> {
                val resource = value as Resource<List<MembersOptionValue>>
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        val option =
                            resource.data?.map { it.text } ?: emptyList()

                        val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1,
                            option)
                        (activity.binding.editSel.editText as AutoCompleteTextView).setAdapter(adapter)
                        (activity.binding.editSel.editText as AutoCompleteTextView).setText("Semua",
                            false)
                        // The balloon is built only when the last option exists and is non-null.
                        // An empty list leaves balloon as it was, so the else branch shows nothing
                        // if no balloon was ever built.
                        if (resource.data?.lastOrNull() != null) {
                            activity.balloon = activity.buildBalloon()
                        }

                        activity.binding.editSel.editText?.addTextChangedListener(SearchTextWatcher(
                            resource,
                            activity,
                            1))
                    }

                    else -> {}
                }
            }

            3 -> {
                val v = value as View
                AlvinorSettingMemberUpdateGroupBottomSheet().show(activity.supportFragmentManager,
                    "update group")
            }

            4 -> {
                val v = value as View
                AlvinorSettingDeleteMemberBottomSheet().show(activity.supportFragmentManager,
                    "delete member")
            }

            5 -> {
                val member = value as AlvinorMember
                activity.refreshLauncher.launch(Intent(activity, AlvinorSettingMemberDetailActivity::class.java).apply {
                    // getInt returns 0 when the key is missing, and missing extras give null, so
                    // the detail screen may receive either value for "data".
                    putExtra("data", activity.intent.extras?.getInt("data"))
                    putExtra("member", member)
                })
            }

            6 -> {
                val res = value as Resource<*>
                // Only errors are reported, and the toast shows the resource's message.
                if (res.status == ResourceStatus.ERROR) {
                    Toast.makeText(activity.binding.root.context, res.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else -> {
                val v = value as View
                // Nothing happens if no balloon has been built yet.
                activity.balloon?.showAlignBottom(activity.binding.buttonAction)
            }
        }
    }

}
