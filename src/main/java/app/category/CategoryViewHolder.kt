/*
 * Holds one category row's binding, together with the callback, the count flag and the two
 * selection closures the adapter passes in.
 */
package app.category

import app.binding.CategoryItemBinding
import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(
    val binding: CategoryItemBinding,
    val callback: CategoryCallback,
    val showSize: Boolean,
    val changePrevColor: () -> Unit,
    val changePrevWithNew: (CategoryViewHolder) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
