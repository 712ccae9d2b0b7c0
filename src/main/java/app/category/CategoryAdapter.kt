/*
 * Shows categories in a RecyclerView and marks the selected one by title colour. The adapter keeps
 * four selected ids, and selectedPosition picks the one that binding compares against.
 * setCurrentPosition and setSelectedCategoryId change these values, and rows only show the change
 * when they are bound again. The two closures made in onCreateViewHolder share selectedHolder:
 * binding a selected row records it, and changePrevColor resets that row's title colour. Row 0 is
 * drawn as a header, and every other row is drawn as a category with an optional count.
 */
package app.category

import app.binding.CategoryItemBinding
import app.core.Utils2
import app.core3.AppUtils
import app.pdf.ActionClickListener
import app.pdf.ItemDiffCallback
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class CategoryAdapter(
    @JvmField val categoryCallback: CategoryCallback,
    @JvmField val showSize: Boolean,
) : ListAdapter<Category, CategoryViewHolder>(ItemDiffCallback<Category>(18)) {
    /**
     * There is one selected id per slot, and each starts at 0. For the header row, 0 in the
     * current slot counts as nothing selected.
     */
    @JvmField
    val selectedIds = arrayListOf(0L, 0L, 0L, 0L)
    /**
     * This is an index into selectedIds and must stay in 0..3, or reading selectedIds throws.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * This is the row last bound as selected, shared by every holder this adapter creates.
     */
    @JvmField
    var selectedHolder: CategoryViewHolder? = null

    /**
     * Returning the position gives each row its own view type, so a holder is only reused at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val data = getItem(position)
        val selectedId = selectedIds.get(selectedPosition)
        // The first row is the header item
        val isBookmark = position == 0
        val list = currentList

        val binding = holder.binding
        val itemCount = binding.rcCategoryCount
        // The count's visibility is reset from showSize first, because the branches below may hide
        // it and a reused holder must not keep an earlier GONE.
        itemCount.visibility = if (holder.showSize) View.VISIBLE else View.GONE
        val txtTitle = data.title
        val titleTextView = binding.rcCategoryTitle
        titleTextView.text = txtTitle

        val backImage = binding.rcCategoryBack
        val callback = holder.changePrevWithNew

        if (!isBookmark) {
            val isFirstItem = data.isAllLink
            if (isFirstItem) {
                backImage.visibility = View.GONE
                holder.itemView.setBackgroundResource(R.color.my_black)
                // The count is hidden only when both numbers are 0. Otherwise count is shown when
                // positive, else jmlClient; for example, count 0 and jmlClient 5 shows 5.
                if (data.count == 0 && data.jmlClient == 0) {
                    itemCount.visibility = View.GONE
                }
                itemCount.text = (if (data.count > 0) data.count else data.jmlClient).toString()
                titleTextView.text = data.title
                val id = data.id
                // A match records this holder as selectedHolder, so a later selection can reset
                // its colour.
                if (id == selectedId) {
                    callback.invoke(holder)
                    titleTextView.setTextColor(AppUtils.getColorCompat(holder.itemView.context, R.color.secondaryColor))
                } else {
                    titleTextView.setTextColor(AppUtils.getColorCompat(holder.itemView.context, R.color.category_text_color))
                }
            } else {
                backImage.visibility = View.GONE
                holder.itemView.setBackgroundResource(R.color.my_black_solid)
                if (data.count == 0 && data.jmlClient == 0) {
                    itemCount.visibility = View.GONE
                }
                itemCount.text = (if (data.count > 0) data.count else data.jmlClient).toString()
                val id2 = data.id
                if (id2 == selectedId) {
                    callback.invoke(holder)
                    titleTextView.setTextColor(AppUtils.getColorCompat(holder.itemView.context, R.color.secondaryColor))
                } else {
                    titleTextView.setTextColor(AppUtils.getColorCompat(holder.itemView.context, R.color.category_text_color))
                }
            }
        } else {
            backImage.visibility = if (data.backEnable) View.VISIBLE else View.GONE
            binding.itemHolder.setBackgroundResource(R.color.my_black_menu)
            titleTextView.setTextColor(Color.WHITE)

            // The header is highlighted only when back is not enabled and the slot holds 0 or the
            // header's own id. For example, backEnable false with selectedId 0 highlights it,
            // while backEnable true always leaves it plain.
            if ((data.backEnable || selectedId != 0L) &&
                (selectedId != data.id || data.backEnable)) {
                titleTextView.setTextColor(AppUtils.getColorCompat(holder.itemView.context, R.color.category_text_color))
            } else {
                callback.invoke(holder)
                titleTextView.setTextColor(AppUtils.getColorCompat(holder.itemView.context, R.color.secondaryColor))
            }
        }

        // The listener is rebuilt on each bind, so it holds this row's current data.
        val singleCase = ActionClickListener(20, holder, data)
        holder.itemView.setOnClickListener(singleCase)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding = CategoryItemBinding.inflate(Utils2.inflateLayout(parent, "parent"), parent)
        // The row selected until now goes back to the plain title colour.
        val changePrevColor = {
            selectedHolder?.binding?.rcCategoryTitle?.setTextColor(AppUtils.getColorCompat(parent.context, R.color.category_text_color))
            Unit
        }
        // The row being selected becomes the one changePrevColor resets next time.
        val changePrevWithNew = { holder: CategoryViewHolder -> selectedHolder = holder }
        val callback = categoryCallback
        val showCount = showSize
        return CategoryViewHolder(itemBinding, callback, showCount, changePrevColor, changePrevWithNew)
    }

    /** Shows this category list. */
    fun setCategory(categories: List<Category>) = submitList(categories)

    /** The shown category whose id the current slot holds, or a blank one with that id. */
    val selectedCategoryId: Category
        get() = currentList.find { it.id == selectedIds[selectedPosition] } ?: Category(selectedIds[selectedPosition])

    fun setCurrentPosition(position: Int) {
        this.selectedPosition = position
    }

    /**
     * This only stores the id in the current slot; shown rows keep their colours until they are
     * next bound.
     */
    fun setSelectedCategoryId(category: Category) {
        selectedIds[selectedPosition] = category.id
    }
}
