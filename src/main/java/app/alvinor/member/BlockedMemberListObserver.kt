/*
 * Dispatches one callback value to a different piece of the blocked member list screen, chosen by
 * the kind given at construction. Kinds 0 and 1 update the select-all checkbox and the member
 * list, and kinds 2 and 6 handle option and error resources. The remaining kinds respond to
 * clicks: bottom sheets, the detail screen or the options balloon. State on the activity is shared
 * between kinds: kind 2 builds the balloon and installs a SearchTextWatcher that can rebuild it,
 * and the default kind only shows whatever balloon exists at that moment.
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
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity

// kind selects which observer or click callback of the activity this instance serves.
class BlockedMemberListObserver(
    private val activity: AlvinorSettingBlockedMemberListActivity,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * The type of value follows kind: 0 is Boolean; 1, 2 and 6 are Resource; 3, 4 and any other kind
     * are View; 5 is AlvinorMember. A mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                activity.binding.checkAll.isChecked = value as Boolean
            }
            1 -> {
                val resource = value as Resource<*>
                // The spinner stops for every status except LOADING, so a refresh ends on SUCCESS,
                // ERROR or EXCEPTION alike.
                if (resource.status !== ResourceStatus.LOADING)
                    activity.binding.refresh.isRefreshing = false

                when (resource.status) {
                    ResourceStatus.SUCCESS -> {

                        // The element type is not checked by this cast, and null data is passed to
                        // the adapter as null.
                        activity.adapter.submitList(resource.data as List<AlvinorMember>?)
                    }
                    ResourceStatus.LOADING -> {

                    }
                    ResourceStatus.ERROR -> {

                    }
                    ResourceStatus.EXCEPTION -> {

                    }
                    else -> {}
                }
            }
            2 -> {
                val resource = value as Resource<*>

                when (resource.status ) {
                    ResourceStatus.SUCCESS -> {
                        // With null data, orEmpty gives an empty dropdown instead of failing.
                        val dataOptions = (resource.data as List<MembersOptionValue>?).orEmpty()
                        val values = dataOptions.map(MembersOptionValue::text)
                        // One row per option text, in list order, so options with texts "A" and
                        // "B" give two rows.
                        val adapter = ArrayAdapter(
                            activity,
                            android.R.layout.simple_list_item_1,
                            values
                        )
                        (activity.binding.editSel.editText as AutoCompleteTextView).setAdapter(adapter)
                        (activity.binding.editSel.editText as AutoCompleteTextView)
                            .setText("Semua", false)
                        val options = (resource.data as List<MembersOptionValue>?)
                        // The balloon is built only when at least one option exists; with an empty
                        // list it keeps its previous value.
                        val firstMemberPermissions = (options?.firstOrNull())
                        if (firstMemberPermissions != null) {
                            activity.balloon = activity.createOptionsBalloon()
                        }
                        // The watcher is attached after "Semua" has been set, so that text does
                        // not reach this new watcher.
                        activity.binding.editSel.editText
                            ?.addTextChangedListener(
                                SearchTextWatcher(
                                    resource,
                                    activity,
                                    0
                                )
                            )
                    }
                    else -> {}
                }
            }
            3 -> {
                // The clicked view is only cast, never used.
                value as View
                AlvinorSettingMemberUpdateGroupBottomSheet()
                    .show(activity.supportFragmentManager, "update group")
            }
            4 -> {
                value as View
                AlvinorSettingDeleteMemberBottomSheet()
                    .show(activity.supportFragmentManager, "delete member")
            }
            5 -> {
                value as AlvinorMember
                // The int under "data" in this activity's extras is forwarded; getInt gives 0 for
                // a missing key, and null extras give null.
                activity.resultLauncher.launch(Intent(
                    activity,
                    AlvinorSettingMemberDetailActivity::class.java
                ).putExtra("data", activity.intent.extras?.getInt("data"))
                    .putExtra("member", value)
                )
            }
            6 -> {
                value as Resource<*>
                when (value.status) {

                    // Only ERROR shows its message; every other status is ignored.
                    ResourceStatus.ERROR -> {
                        Toast.makeText(activity.binding.root.context, value.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    else -> {}
                }
            }
            else -> {
                value as View
                val anchor = activity.binding.buttonAction
                // The safe call shows nothing until kind 2 has built a balloon, which needs at
                // least one option.
                activity.balloon?.showAlignBottom(anchor)
            }
        }
    }
}
