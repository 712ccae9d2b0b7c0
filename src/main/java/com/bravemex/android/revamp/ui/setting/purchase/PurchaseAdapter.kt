/*
 * Turns a list of Purchase objects into clickable rows. ListAdapter diffs each submitted list with
 * ItemDiffCallback. onCreateViewHolder inflates a PaymentItemHolder for each row the list needs,
 * and onBindViewHolder fills it and hands the tap to the onClick lambda that the owning screen
 * passes in.
 */
package com.bravemex.android.revamp.ui.setting.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.NewVentureSettingItemBinding
import app.holder.PaymentItemHolder
import app.pdf.ClickDispatcher
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.purchase.Purchase

/** The member's orders, one row each (code, then status and date); a tap goes to onClick. */
class PurchaseAdapter(val onClick: (Purchase) -> Unit) :
    ListAdapter<Purchase, RecyclerView.ViewHolder>(ItemDiffCallback(13)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PaymentItemHolder(NewVentureSettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates PaymentItemHolder instances.
        with((holder as PaymentItemHolder).binding) {
            titleText.text = item.code
            // A missing status or date prints as empty text, so a status of "Paid" with no date
            // shows "Paid / ".
            subtitleText.text = "${item.statusText.orEmpty()} / ${item.date.orEmpty()}"
            actionImage.setImageResource(R.drawable.ic_outline_arrow_forward_24)
        }
        // The listener is set again on every bind, so a recycled row reports the purchase it shows
        // now, not the one it held before.
        holder.itemView.setOnSafeClickListener(ClickDispatcher(11, onClick, item))
    }
}
