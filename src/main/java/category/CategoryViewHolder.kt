/*
 * Holds a row's binding plus the listener, count flag and two color callbacks supplied by the
 * adapter.
 */
package category

import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding

class CategoryViewHolder(
    val binding: CategoryItemBinding,
    val callback: CategoryListener,
    val showSize: Boolean,
    val changePrevColor: () -> Unit,
    val changePrevWithNew: (CategoryViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root)
