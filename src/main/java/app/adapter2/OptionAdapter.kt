/*
 * Shows a list of Option rows, each showing its text and a selection mark that is visible only
 * when the option's selected flag is true. A tapped row passes its Option to the
 * BorrowingTimeCallback. Both the item count and binding read the data field.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLeftWithSelectionItemBinding
import app.alvinor.member.BorrowingTimeCallback
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.alvinor.Option

class OptionAdapter(
    val onClick: BorrowingTimeCallback,
) : RecyclerView.Adapter<ChipBindingHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so a notify call must follow for the rows
     * to redraw.
     */
    var data: List<Option> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipBindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChipBindingHolder(
            TextLeftWithSelectionItemBinding.inflate(inflater, parent)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ChipBindingHolder, position: Int) = holder.binding.run {
        val item = data[position]
        text.setText(item.text)

        select.isVisible = item.selected

        holder.itemView.setOnSafeClickListener {
            // Reads data at the position captured when the row was bound.
            onClick(data[position])
        }
    }


}
