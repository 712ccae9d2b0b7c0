/*
 * Shows venture distributors in a RecyclerView, diffing items through ItemDiffCallback and binding
 * each row into a PaymentItemHolder. Row clicks go through a MultiCaseCallback built on this
 * adapter, not straight to onClick.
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
import com.bravemex.android.revamp.entity.venture.VentureDistributor

class VentureDistributorAdapter(
    val onClick: VentureSettingCallback
) : ListAdapter<VentureDistributor, RecyclerView.ViewHolder>(ItemDiffCallback(17)) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder must be the PaymentItemHolder made by onCreateViewHolder below.
        holder as PaymentItemHolder
        val item = getItem(position) as VentureDistributor
        // A new callback is made on each bind and the listener captures this item, so a recycled
        // row always reports the item it was last bound to.
        val f = MultiCaseCallback(this, 15)
        holder.itemView.setOnSafeClickListener {
            f.invoke(item)
        }
        with(holder.binding) {
            // Here the action image is always shown, with no flag to hide it.
            actionImage.visibility = View.VISIBLE
            titleText.text = "${item.publisher}\n${item.title}"
            subtitleText.text = "${item.invoiceDateShort} ${item.sisa}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PaymentItemHolder(NewVentureSettingItemBinding.inflate(inflater, parent, false))
    }
}
