// Placeholder until P1 brings app/pdf/ItemDiffCallback.kt
package app.pdf

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = TODO("placeholder")

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = TODO("placeholder")
}
