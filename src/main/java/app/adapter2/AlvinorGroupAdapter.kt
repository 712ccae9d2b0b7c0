/*
 * Shows member groups in a RecyclerView, one row per entry in the mutable data list, with a drag
 * handle, an edit icon and a delete icon. onCreateViewHolder builds each row's binding by hand and
 * throws if the layout lacks a required child. onBindViewHolder fills the row from data and
 * attaches new listeners on every bind. Clicks go to GroupActionListener, which reads the same
 * data list by the holder's current position, so data must still match what is on screen when a
 * click lands.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlvinorSettingGroupBinding
import app.util2.setOnSafeClickListener
import androidx.viewbinding.ViewBindings
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroup

class AlvinorGroupAdapter(
    val context: Context,
    val dragListener: DragListener,
    val alvinorGroupActionListener: AlvinorGroupActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for the rows; getItemCount, every bind and every click read it by index.
     */
    var data = arrayListOf<AlvinorMemberGroup>()
    var onDragData: AlvinorMemberGroup? = null
    var dragPosition: Int = 0

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GroupViewHolder
        viewHolder.data = data[position]
        // The label joins name and count, so a group named Family with 3 members reads "Family
        // (3)".
        viewHolder.binding.textName.text =
            data[position].groupName + " (" + data[position].groupMemberCount + ")"
        // The delete icon appears only for groups with zero members, so a group that still has
        // members cannot be deleted from its row.
        viewHolder.binding.imageDelete.isVisible = data[position].groupMemberCount == 0
        // The touch listener gets the position from bind time, unlike the click listeners, which
        // read the holder's position when clicked.
        viewHolder.binding.imageDrag.setOnTouchListener(
            GroupTouchListener(
                this,
                viewHolder,
                position
            )
        )

        // Action code 0 makes GroupActionListener ask to delete the group; code 1 below opens the
        // edit sheet.
        viewHolder.binding.imageDelete.setOnSafeClickListener(GroupActionListener(this, viewHolder, 0))

        viewHolder.binding.imageEdit.setOnSafeClickListener(GroupActionListener(this, viewHolder, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_alvinor_setting_group, parent, false)
        // id of the first required child that could not be found
        var missingId = R.id.image_delete
        val imageDelete = ViewBindings.findChildViewById<android.view.View>(view, R.id.image_delete) as ImageView?
        if (imageDelete != null) {
            missingId = R.id.image_drag
            val imageDrag = ViewBindings.findChildViewById<android.view.View>(view, R.id.image_drag) as ImageView?
            if (imageDrag != null) {
                missingId = R.id.image_edit
                val imageEdit = ViewBindings.findChildViewById<android.view.View>(view, R.id.image_edit) as ImageView?
                if (imageEdit != null) {
                    missingId = R.id.text_name
                    val textName = ViewBindings.findChildViewById<android.view.View>(view, R.id.text_name) as TextView?
                    if (textName != null) {
                        val binding = AlvinorSettingGroupBinding(
                            view as ConstraintLayout, imageDelete, imageDrag, imageEdit, textName
                        )
                        return GroupViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names that child, because each
        // id is stored just before its own lookup.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
