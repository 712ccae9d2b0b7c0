/*
 * Shows OptionValue items as rows and marks the one whose value equals selected. Row clicks are
 * passed to itemClick through IndexedClickListener kind 0, which looks the item up in currentList
 * at the clicked position.
 */
package app.alvinor.member

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.Utils2
import app.pdf.ItemDiffCallback
import app.binding.TextLeftWithSelectionItemBinding
import com.bravemex.android.revamp.entity.alvinor.OptionValue

class OptionAdapter(val itemClick: (Any?) -> Any) :
    ListAdapter<OptionValue, RecyclerView.ViewHolder>(ItemDiffCallback(11)) {
    var selected: Int = 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = viewHolder as BindingViewHolder
        val item = currentList[position] as OptionValue
        // selected is compared with each item's value, not its position, so the default 0 marks
        // whichever item has value 0. Changing selected alone does not rebind rows.
        val isSelected = (currentList[position] as OptionValue).value == selected
        viewHolder.binding.text.text = item.text
        viewHolder.binding.select.isVisible = isSelected
        // The listener reads the holder's current position when clicked.
        viewHolder.itemView.setOnClickListener { v ->
            val pos = viewHolder.adapterPosition
            // NO_POSITION is skipped because a holder that is being removed has no valid index.
            if (pos != RecyclerView.NO_POSITION) IndexedClickListener(this,
                pos,
                0).onClick(v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = Utils2.inflateLayout(parent, "parent")
        val binding = TextLeftWithSelectionItemBinding.inflate(layoutInflater, parent)
        return BindingViewHolder(binding)
    }
}
