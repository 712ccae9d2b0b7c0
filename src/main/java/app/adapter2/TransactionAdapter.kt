/*
 * Lists transaction entries as a date line and an info line, diffed by ItemDiffCallback. Each row
 * is bound into a GroupBindingHolder. Its click goes through ItemClickHandler kind 4, which passes
 * the currentList item at the bound position to onClick.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MemberItemBinding
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTransactionItem

class TransactionAdapter(
    val onClick: (PerpustakaanTransactionItem) -> Unit
) : ListAdapter<PerpustakaanTransactionItem, RecyclerView.ViewHolder>(
    ItemDiffCallback(8)
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as GroupBindingHolder).binding
        val item = getItem(position)

        // A null item leaves both text views empty.
        binding.textName.text = item?.dateTxt
        binding.textEmail.text = item?.info
        val bindingSelectionCheck = binding.checkSelected
        // hideSelection always returns false, so the selection check is hidden on every row.
        bindingSelectionCheck.isVisible = hideSelection

        holder.itemView.setOnSafeClickListener(ItemClickHandler(this, position, 4))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MemberItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GroupBindingHolder(this, binding)
    }

    val hideSelection: Boolean
        get() = false
}
