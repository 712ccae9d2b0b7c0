/*
 * Turns a click on an allocation's edit button or on one of its group labels into the launch of a
 * settings screen, sent through the host activity's launcher. The adapter creates a handler with
 * kind 0 for the edit button and one with kind 1 for the group labels, and wraps each in a
 * ClickDispatcher together with the row's item or the group. Both branches reach the activity by
 * casting owner.onClickListener, and both read the library id from its viewModel.
 */
package app.adapter2

import android.content.Intent
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationEditActivity

/**
 * Kind 0 opens the edit screen for a AlvinorAllocation. Any other kind opens the
 * collection-by-group screen for an AllocationGroup.
 */
class AllocationClickHandler(
    val owner: AlvinorAllocationAdapter,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if value is not a AlvinorAllocation; the
                // adapter pairs kind 0 with the row's item.
                val item = value as AlvinorAllocation
                // owner.onClickListener must be a AlvinorSettingPublicationAllocationActivity, or
                // this cast throws ClassCastException.
                val parent = owner.onClickListener as AlvinorSettingPublicationAllocationActivity
                val intent = Intent(parent, AlvinorSettingPublicationAllocationEditActivity::class.java)
                // The library id goes under the key library_id here, but under id in the group
                // branch.
                intent.putExtra("library_id", parent.viewModel.libraryId)
                intent.putExtra("data", item)
                parent.launcher.launch(intent)
            }

            else -> {
                val data = value as AllocationGroup
                // Despite its name, this variable holds the activity, cast in the same way as in
                // the edit branch.
                val adapter = owner.onClickListener as AlvinorSettingPublicationAllocationActivity
                val intent = Intent(adapter, AlvinorSettingCollectionByGroupActivity::class.java)
                intent.putExtra("id", adapter.viewModel.libraryId)
                intent.putExtra("data", data)
                adapter.launcher.launch(intent)
            }
        }
    }
}
