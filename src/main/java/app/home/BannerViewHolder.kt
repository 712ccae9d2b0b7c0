package app.home

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBannerBinding

/**
 * Row of a BannerAdapter; roundCorners tells the adapter to clip the banner to a rounded card.
 */
class BannerViewHolder(val roundCorners: Boolean, val binding: CardBannerBinding) :
    RecyclerView.ViewHolder(binding.root)
