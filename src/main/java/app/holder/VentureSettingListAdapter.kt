/*
 * Shows venture settings in a RecyclerView. actionHidden (true by default) decides both whether
 * rows take clicks and whether the action image appears, so one adapter serves both a read-only
 * list and a clickable one. Clicks go through a MultiCaseCallback built on this adapter.
 */
package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewVentureSettingItemBinding
import app.pdf.ItemDiffCallback
import app.callbacks2.MultiCaseCallback
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.venture.VentureSetting

class VentureSettingListAdapter(
    private val actionHidden: Boolean = true,
    val onClick: ((Any) -> Unit)? = null
) : ListAdapter<VentureSetting, RecyclerView.ViewHolder>(ItemDiffCallback(16)) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HistoryItemHolder
        val item = getItem(position) as VentureSetting
        val f = MultiCaseCallback(this, 14)
        // actionHidden is fixed for each adapter, so either all of its rows get a click listener
        // or none do.
        if (!actionHidden) {
            holder.itemView.setOnSafeClickListener {
                f.invoke(item)
            }
        }
        with(holder.binding) {
            actionImage.visibility = if (actionHidden) View.GONE else View.VISIBLE
            // The full name is added as a second line only when it is not empty; for example,
            // title "A" with an empty name shows just "A".
            titleText.text = if (item.fullName.isNotEmpty()) "${item.title}\n${item.fullName}"
            else item.title
            subtitleText.text = "${item.productTxt} / ${item.sentDate}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HistoryItemHolder(NewVentureSettingItemBinding.inflate(inflater, parent, false))
    }
}
