/*
 * Handles taps on a group row's delete and edit icons, chosen by action. Action 0 shows a confirm
 * dialog for deletion; any other value opens AddUpdateGroupBottomSheet with the group's id and
 * name. It reads the group from the adapter's data by the holder's current position. It casts the
 * adapter's action listener to AlvinorSettingGroupActivity to get the dialog host and fragment
 * manager.
 */
package app.adapter2

import android.os.Bundle
import android.view.View
import app.core3.AppUtils
import app.download.DismissDialogListener
import app.main.DialogActionListener
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AddUpdateGroupBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity

class GroupActionListener(
    val adapter: AlvinorGroupAdapter,
    val holder: GroupViewHolder,
    val action: Int,
) : (View) -> Unit {

    // The row's own position at the click; the one given at binding goes stale once rows move.
    val position: Int get() = holder.bindingAdapterPosition

    override fun invoke(it: View) {
        when (action) {
            0 -> {
                // ask for confirmation before deleting the group
                val groupNameId = adapter.data[position].groupNameId
                val groupName = adapter.data[position].groupName
                // The cast throws ClassCastException if the adapter was given any other kind of
                // listener.
                val activity = adapter.alvinorGroupActionListener as AlvinorSettingGroupActivity
                // Confirming hands the group id to DialogActionListener with code 1; cancelling
                // goes to DismissDialogListener.
                AppUtils.showTwoButtonDialog(
                    activity,
                    "Hapus $groupName",
                    "Anda yakin untuk menghapusnya?",
                    activity.getString(R.string.yes),
                    DialogActionListener(activity, groupNameId, 1),
                    activity.getString(R.string.cancel),
                    DismissDialogListener(20)
                )
            }
            else -> {
                // open the bottom sheet to edit the group
                val groupNameId = adapter.data[position].groupNameId
                val groupName = adapter.data[position].groupName
                val activity = adapter.alvinorGroupActionListener as AlvinorSettingGroupActivity
                val bundle = Bundle()
                // The header, group id and group name reach the sheet as arguments under these
                // keys.
                bundle.putString("header", activity.getString(R.string.ubah_kelompok))
                bundle.putInt("group_id", groupNameId)
                bundle.putString("group_name", groupName)
                val sheet = AddUpdateGroupBottomSheet()
                sheet.arguments = bundle
                sheet.show(activity.supportFragmentManager, "update group")
            }
        }
    }

}
