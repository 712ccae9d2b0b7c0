// Placeholder until P1 brings app/pdf/ItemDiffCallback.kt (callers use it as DiffUtil.ItemCallback<T> of their item type, e.g. ItemDiffCallback<Category>(18), ListAdapter<OptionValue, *>(ItemDiffCallback(11)))
package app.pdf

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = TODO("placeholder")

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = TODO("placeholder")
}
