/*
 * Feeds a strip of banner cards from lists submitted to this ListAdapter, which diffs each new
 * list against the old one before rows change. Rows are inflated from item_banner. Each bind loads
 * the banner's image_url with Coil and wires a click that carries that banner.
 */
package app.bookpublisher.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.CardBannerBinding
import app.pdf.ActionClickListener
import coil.load
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.BookBanner

/**
 * The banners inside BookBannerAdapter's strip: each row shows a banner's image, and a tap hands
 * the banner to the listener. In the carousel the cards get rounded corners.
 */
class ItemState(val isCarousel: Boolean, val clickListener: BookBannerListener) :
    ListAdapter<BookBanner, SelectableViewHolder>(SAME_BANNER) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return SelectableViewHolder(isCarousel, CardBannerBinding.bind(view))
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val banner = getItem(position)
        // The 16 radius is only ever set here, never cleared, and only for holders whose selected
        // flag is true.
        if (holder.selected) {
            holder.binding.cardImage.radius = 16.0F
        }
        holder.binding.imageBanner.load(banner.image_url)
        // The listener is rebuilt on every bind, so it carries the banner now at this position
        // rather than one from an earlier bind.
        holder.binding.root.setOnClickListener(ActionClickListener(22, clickListener, banner))
    }

    companion object {
        private val SAME_BANNER = object : DiffUtil.ItemCallback<BookBanner>() {
            // Rows match by banner_id and are then compared whole, so a banner whose fields
            // changed under the same id is rebound in place.
            override fun areItemsTheSame(oldItem: BookBanner, newItem: BookBanner) = oldItem.banner_id == newItem.banner_id
            override fun areContentsTheSame(oldItem: BookBanner, newItem: BookBanner) = oldItem == newItem
        }
    }
}
