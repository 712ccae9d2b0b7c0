/*
 * Shows a list of categories as rows whose look depends on position and on the selected category
 * id. Submitted lists are diffed through ItemDiffCallback. Each CategoryViewHolder gets two
 * lambdas: one resets the title color of every visible row, the other recolors a holder's title
 * when its item matches the selected id. onBindViewHolder picks each row's background and title
 * color and attaches a click listener. setSelectedCategoryId only stores the id and triggers no
 * redraw, so rows show a new highlight only when they are next bound.
 */
package category

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core3.AppUtils
import app.binding.CategoryItemBinding
import app.download.CategorySelectionListener
import app.pdf.ActionClickListener
import app.pdf.ItemDiffCallback
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.AlvinorCategory

class CategoryAdapter(callback: CategorySelectionListener) : ListAdapter<AlvinorCategory, CategoryViewHolder>(
    ItemDiffCallback<AlvinorCategory>(10)
) {

    private val callback: CategoryListener = callback
    /**
     * Passed to every holder; since it is false, each bind starts with the count label hidden and
     * later branches only hide it again.
     */
    val showSize = false
    /**
     * Compared with each item's id during bind to choose between the accent and the normal title
     * color.
     */
    private var selectedCategoryId: String = ""
    public var viewHolder: CategoryViewHolder? = null
    fun setSelectedCategoryId(category: AlvinorCategory) {
        selectedCategoryId = category.id
    }

    fun setCurrentPosition(position: Int) {
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // changePrevColor walks the parent's current children and resets each title to the normal
        // text color; changePrevWithNew paints a holder's title with the accent color only when
        // its item is the selected one.
        return CategoryViewHolder(binding, callback, showSize, changePrevColor = {
            // Resets the title color of every category currently shown.
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                // Children whose holder is not a CategoryViewHolder, or a parent that is not a
                // RecyclerView, are skipped.
                val previous = (parent as? RecyclerView)?.getChildViewHolder(child) as? CategoryViewHolder ?: continue
                previous.binding.rcCategoryTitle.setTextColor(
                    AppUtils.getColorCompat(
                        previous.itemView.context,
                        R.color.category_text_color
                    )
                )
            }
        }, changePrevWithNew = { holder ->

            if (getItem(holder.adapterPosition).id == selectedCategoryId) {
                holder.binding.rcCategoryTitle.setTextColor(
                    AppUtils.getColorCompat(
                        holder.itemView.context,
                        R.color.secondaryColor
                    )
                )
            }
        })
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        val selectedCategoryId = selectedCategoryId
        // Row 0 is styled as a header, with the menu background and a back control shown per
        // backEnable.
        val isFirst = position == 0
        val binding = holder.binding
        binding.rcCategoryCount.isVisible = holder.showSize
        binding.rcCategoryTitle.text = item.title
        binding.rcCategoryBack.apply {
            if (isFirst) {
                isVisible = item.backEnable
                binding.itemHolder.setBackgroundResource(R.color.my_black_menu)
                binding.rcCategoryTitle.setTextColor(Color.WHITE)
                // The header gets the accent color only when it has no back control and the
                // selected id is either still empty or equal to its own id.
                if ((item.backEnable == false && selectedCategoryId == "") || (selectedCategoryId == item.id && item.backEnable == false)) {

                    holder.changePrevWithNew(holder)
                    binding.rcCategoryTitle.setTextColor(
                        AppUtils.getColorCompat(
                            holder.itemView.context,
                            R.color.secondaryColor
                        )
                    )
                } else {
                    binding.rcCategoryTitle.setTextColor(
                        AppUtils.getColorCompat(
                            holder.itemView.context,
                            R.color.category_text_color
                        )
                    )
                }
            } else {
                // Non-header rows hide the back control; rows with isAllLink use the my_black
                // background, all others my_black_solid.
                if (item.isAllLink == true) {
                    isVisible = false
                    holder.itemView.setBackgroundResource(R.color.my_black)
                    // The count label is hidden when both counts are zero; the text prefers count
                    // and falls back to jmlClient, so count 0 with jmlClient 5 shows 5, while
                    // count 3 shows 3.
                    if (item.count == 0 && item.jmlClient == 0)
                        binding.rcCategoryCount.isVisible = false
                    binding.rcCategoryCount.text =
                        if (item.count > 0) item.count.toString() else item.jmlClient.toString()
                    binding.rcCategoryTitle.text = item.title
                    if (item.id == selectedCategoryId) {
                        holder.changePrevWithNew(holder)
                        binding.rcCategoryTitle.setTextColor(
                            AppUtils.getColorCompat(
                                holder.itemView.context,
                                R.color.secondaryColor
                            )
                        )
                    } else {
                        binding.rcCategoryTitle.setTextColor(
                            AppUtils.getColorCompat(
                                holder.itemView.context,
                                R.color.category_text_color
                            )
                        )
                    }
                } else {
                    isVisible = false
                    holder.itemView.setBackgroundResource(R.color.my_black_solid)
                    if (item.count == 0 && item.jmlClient == 0)
                        binding.rcCategoryCount.isVisible = false
                    binding.rcCategoryCount.text =
                        if (item.count > 0) item.count.toString() else item.jmlClient.toString()

                    // Only an exact id match gets the accent color; every other row gets the
                    // normal text color.
                    if (item.id == selectedCategoryId) {
                        holder.changePrevWithNew(holder)

                        binding.rcCategoryTitle.setTextColor(
                            AppUtils.getColorCompat(
                                holder.itemView.context,
                                R.color.secondaryColor
                            )
                        )
                    } else {
                        binding.rcCategoryTitle.setTextColor(
                            AppUtils.getColorCompat(
                                holder.itemView.context,
                                R.color.category_text_color
                            )
                        )
                    }
                }
            }
        }

        // A new listener is set on every bind, so it carries the item now at this position.
        holder.itemView.setOnClickListener(ActionClickListener(1, holder, item))
    }

}
