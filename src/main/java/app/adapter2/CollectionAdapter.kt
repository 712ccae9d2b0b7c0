/*
 * Shows paged library collection items through Paging's PagingDataAdapter, where getItem may
 * return null for a position not loaded yet. Each bind loads the cover with Coil, and
 * CoverLoadListener draws a sized placeholder while it loads. The bind then fills title, subtitle,
 * stock and availability, and sends row taps through ClickDispatcher with this adapter and the
 * item. Holders are FlagBindingHolder instances built with the compact flag; their fullWidth flag
 * decides the row width.
 */
package app.adapter2

import androidx.paging.PagingDataAdapter
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlvinorCollectionItemBinding
import app.core3.AppUtils
import app.pdf.ClickDispatcher
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection

class CollectionAdapter(
    onItemClick: (PerpustakaanCollection) -> Unit
) : PagingDataAdapter<PerpustakaanCollection, RecyclerView.ViewHolder>(ItemDiffCallback(5)) {

    /**
     * Always false here, so every holder is created with compact off.
     */
    val compact: Boolean = false
    /**
     * Stored as a public property; ClickDispatcher is handed this adapter rather than the callback
     * itself.
     */
    val onItemClick: (PerpustakaanCollection) -> Unit = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AlvinorCollectionItemBinding.inflate(inflater, parent)
        return FlagBindingHolder(binding, compact)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null means the page holding this position is not loaded yet; the row then keeps whatever
        // it showed before.
        val item = getItem(position) ?: return
        holder as FlagBindingHolder
        val binding = holder.binding
        // For fullWidth holders the root width becomes 150dp converted to pixels; other holders
        // keep the width from the layout.
        if (holder.fullWidth) {
            val layoutParams = binding.root.layoutParams
            layoutParams.width = AppUtils.dpToPx(150f)
            binding.root.layoutParams = layoutParams
        }
        val imageView = binding.imageView
        val coverUrl = item.coverThumbUrl
        val imageLoader = Coil.imageLoader(imageView.context)
        val requestBuilder = ImageRequest.Builder(imageView.context).data(coverUrl).target(imageView)
        // On failure Coil shows this drawable; CoverLoadListener's onError adds nothing.
        requestBuilder.error(R.drawable.image_background_placeholder)
        requestBuilder.listener(CoverLoadListener(holder, item))
        requestBuilder.scale(Scale.FILL)
        // A zero width or height falls back to 100 on its own, so a 0 x 240 cover is requested at
        // 100 x 240.
        val coverW = if (item.coverWidth == 0) 100 else item.coverWidth
        val coverH = if (item.coverHeight == 0) 100 else item.coverHeight
        requestBuilder.size(coverW, coverH)
        imageLoader.enqueue(requestBuilder.build())
        binding.starterIcon.visibility = if (item.isStarter) View.VISIBLE else View.GONE
        binding.titleText.also { text ->
            text.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
            text.setText(item.title)
        }
        binding.subtitleText.also { text ->
            text.visibility = if (!item.subtitle.isNullOrEmpty()) View.VISIBLE else View.GONE
            text.setText(item.subtitle)
        }
        binding.itemCountText.setText(item.stockVal.toString())
        // Status text containing "antrian" in any letter case picks dark red; null or any other
        // text picks green.
        val statusText = item.currentStatus
        val color = if (statusText == null) {
            ContextCompat.getColor(holder.itemView.context, R.color.green)
        } else {
            if (statusText.lowercase().contains("antrian")) {
                ContextCompat.getColor(holder.itemView.context, R.color.my_red_dark)
            } else {
                ContextCompat.getColor(holder.itemView.context, R.color.green)
            }
        }
        binding.queueAvailabilityText.setTextColor(color)
        binding.queueAvailabilityText.setText("${item.currentStatusVal}")
        // isAvailable is nullable: only true counts as available, while null and false both get
        // the queue icon. This branch sets the text color again, so it decides the final color
        // over the status check above.
        if (item.isAvailable == true) {
            binding.also {
                it.statusAvailabilityIcon.setImageDrawable(ContextCompat.getDrawable(it.root.context, R.drawable.icons8_check_100_2))
                it.queueAvailabilityText.setTextColor(ContextCompat.getColor(it.root.context, R.color.green))
            }
        } else {
            binding.also {
                it.statusAvailabilityIcon.setImageDrawable(ContextCompat.getDrawable(it.root.context, R.drawable.icons8_queue_100))
                it.queueAvailabilityText.setTextColor(ContextCompat.getColor(it.root.context, R.color.my_red_dark))
            }
        }
        // Joins the two counts, so currentStatusVal 2 and stockVal 5 give "2/5".
        binding.stockText.setText("${item.currentStatusVal}/${item.stockVal}")
        // The stock card tint follows the same isAvailable test as the icon.
        binding.cardStock.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, if (item.isAvailable == true) R.color.my_green else R.color.my_red_dark)
        // ClickDispatcher receives code 4, this adapter and the item captured at bind time.
        holder.itemView.setOnSafeClickListener(ClickDispatcher(4, this, item))
    }

}
