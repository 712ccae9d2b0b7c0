/*
 * Pages AlvinorAllocation rows into cards that show a cover thumbnail, an edit button and one
 * underlined, clickable label per allocation group. onCreateViewHolder inflates the row and binds
 * its views by id by hand. onBindViewHolder starts a Coil load with AllocationInfoImageListener,
 * rebuilds the group labels and wires the clicks. Edit clicks go to an AllocationClickHandler of
 * kind 0 and group clicks to one of kind 1; each is wrapped in a ClickDispatcher with code 2 or 3.
 * The whole-row click passes the adapter itself with code 1.
 */
package app.adapter2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemAlvinorAllocationBinding
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import app.pdf.ClickDispatcher
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

class AlvinorAllocationAdapter(
    val onClickListener: AllocationClickListener
) : PagingDataAdapter<AlvinorAllocation, RecyclerView.ViewHolder>(ItemDiffCallback(19)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_alvinor_allocation, parent, false
        )
        // missingId always holds the id currently being looked up, so the exception below names
        // the first id the layout lacks; for example, if image is absent, the message names
        // R.id.image.
        var missingId = R.id.button_edit
        val buttonEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.button_edit)
        if (buttonEdit != null) {
            missingId = R.id.card_image
            // The card is only checked for presence; it is not kept in the binding.
            if (ViewBindings.findChildViewById<CardView>(view, R.id.card_image) != null) {
                missingId = R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
                if (image != null) {
                    missingId = R.id.list_group
                    val listGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.list_group)
                    if (listGroup != null) {
                        missingId = R.id.text_info
                        val textInfo = ViewBindings.findChildViewById<TextView>(view, R.id.text_info)
                        if (textInfo != null) {
                            val binding = ItemAlvinorAllocationBinding(
                                view as ConstraintLayout,
                                buttonEdit, image, listGroup, textInfo
                            )
                            return CardBindingHolder(binding)
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as CardBindingHolder
        // getItem can return null, for example for a paging placeholder that is not loaded yet;
        // binding is then skipped and the holder keeps whatever it showed before.
        val item = getItem(position)
        if (item != null) {
            // New handlers are created on every bind: kind 0 opens the edit screen and kind 1
            // opens the collection-by-group screen.
            val editClick = AllocationClickHandler(this, 0)
            val groupClick = AllocationClickHandler(this, 1)
            with(h.binding) {
                val loader = Coil.imageLoader(image.context)
                val builder = ImageRequest.Builder(image.context).data(item.coverThumb).target(image)
                // The same item is passed twice, once as the source of the placeholder size and
                // once as the source of the info text.
                builder.listener(AllocationInfoImageListener(h, item, item))
                builder.scale(Scale.FILL)
                // When both are positive, decodes at the thumbnail's own dimensions, and FILL scales the image to cover
                // them.
                if (item.coverThumbWidth > 0 && item.coverThumbHeight > 0) {
                    builder.size(item.coverThumbWidth, item.coverThumbHeight)
                }
                loader.enqueue(builder.build())
                buttonEdit.setOnSafeClickListener(ClickDispatcher(2, editClick, item))
                // Labels from the previous bind are cleared first; without this, a recycled row
                // would pile up labels from every item it has shown.
                listGroup.removeAllViews()
                for (group in item.groups) {
                    val tv = TextView(h.itemView.context)
                    tv.text = group.groupName
                    tv.setTextColor(
                        ContextCompat.getColor(h.itemView.context, R.color.blue)
                    )
                    // Assigning the value replaces all existing paint flags with the underline
                    // flag alone.
                    tv.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    // The 12-pixel bottom padding is the only spacing between stacked labels.
                    tv.setPadding(0, 0, 0, 12)
                    tv.setOnSafeClickListener(ClickDispatcher(3, groupClick, group))
                    listGroup.addView(tv)
                }
            }
            h.itemView.setOnSafeClickListener(ClickDispatcher(1, this, item))
        }
    }
}
