/*
 * Lists members in a ListAdapter, with a name, an email and a checkbox per row. Row taps go
 * through ClickDispatcher. Checkbox taps build a MultiActionListener in mode 0, which reports the
 * member and the box's new state to onCheck.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MemberItemBinding
import app.pdf.ClickDispatcher
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember

class MemberAdapter(
    val onCheck: (AlvinorMember, Boolean) -> Unit,
    val onClick: (AlvinorMember) -> Unit
) : ListAdapter<AlvinorMember, RecyclerView.ViewHolder>(ItemDiffCallback(6)) {

    /**
     * Applied to every row's checkbox on bind, so changing it checks or clears all rows once they
     * are bound again.
     */
    var selected = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectableHolder(
            this,
            MemberItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val selectableHolder = holder as SelectableHolder
        val binding = selectableHolder.binding
        binding.textName.text = item.name
        binding.textEmail.text = item.email
        // ClickDispatcher gets code 5, the holder's owner, which is this adapter, and the item.
        binding.root.setOnSafeClickListener(ClickDispatcher(5, selectableHolder.owner, item))
        selectableHolder.binding.checkSelected.isChecked = selected
        // The holder's position is read on click, as rows that move up after a removal are not
        // bound again.
        selectableHolder.binding.checkSelected.setOnSafeClickListener {
            // NO_POSITION, meaning the row is being removed, drops the tap. Otherwise the current
            // index goes in the edition-id slot and the holder in the pub-type slot, which mode 0
            // reads back as list index and checkbox.
            selectableHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { MultiActionListener(it, 0, this@MemberAdapter, selectableHolder)(this) }
        }
    }

}
