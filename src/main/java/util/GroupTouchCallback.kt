/*
 * Row order lives in adapter.data, which onMove reorders in place. The adapter's onDragData and
 * dragPosition hold the held group and its starting index; this class only reads them and clears
 * onDragData. clearView runs when the drag ends and compares the group's final index with
 * dragPosition before it reports anything.
 */
package util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.AlvinorGroupAdapter
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingGroupEvent
import java.util.Collections

/**
 * Drags a member-group row up or down by its handle (GroupTouchListener starts the drag). Rows swap
 * while moving; on release the dragged group's new position is sent to the screen's view model.
 */
class GroupTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    /**
     * A long press starts nothing, so a drag begins only when it is started through the helper.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as AlvinorGroupAdapter
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Swapping the two rows at each step moves the held group along. A drag from 0 through 1
        // and 2 to 3 leaves the group at 3 and each passed row one place up.
        Collections.swap(adapter.data, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val adapter = recyclerView.adapter as AlvinorGroupAdapter
        // With no held group there is nothing to report. Clearing it first keeps a second
        // clearView from sending the same move again.
        val group = adapter.onDragData ?: return
        adapter.onDragData = null
        val order = adapter.data.indexOf(group)
        // A group dropped back at dragPosition sends no event.
        if (order != adapter.dragPosition) {
            val activity = recyclerView.context as AlvinorSettingGroupActivity
            activity.viewModel.onEvent(AlvinorSettingGroupEvent.DoMove(group.groupNameId, order))
        }
    }
}
