/*
 * Binds Banner items into RecyclerView rows: onCreateViewHolder inflates item_banner into a
 * BannerViewHolder carrying the adapter's roundCorners flag. onBindViewHolder styles the card,
 * attaches a type 0 ClickHandler that hands the banner to adapterItemClickListener, and queues a
 * Coil load of the banner URL into the image.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBannerBinding
import app.core3.AppUtils
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Banner

class BannerAdapter(val roundCorners: Boolean, val adapterItemClickListener: BannerClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Read by getItemCount and onBindViewHolder; assigning a new list does not notify the
   * RecyclerView here.
   */
  var list: List<Banner> = emptyList()

  override fun getItemCount() = list.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val bannerHolder = holder as BannerViewHolder
    val banner = list[position]
    val binding = bannerHolder.binding
    // Only the true case restyles the row, with clipping, a 16-pixel card radius and 16dp side
    // padding. Nothing is undone when the flag is false, which stays consistent because every
    // holder from this adapter gets the same flag.
    if (bannerHolder.roundCorners) {
      binding.imageBanner.clipToOutline = true
      val card: MaterialCardView? = binding.cardImage
      if (card != null) {
        card.clipChildren = true
      }
      if (card != null) {
        card.radius = 16.0F
      }
      bannerHolder.itemView.setPadding(AppUtils.dpToPx(16.0F), 0, AppUtils.dpToPx(16.0F), 0)
    }
    binding.root.setOnClickListener(ClickHandler(0, adapterItemClickListener, banner))
    val imageBanner: ImageView = binding.imageBanner
    val url = banner.url
    val loader: ImageLoader = Coil.imageLoader(imageBanner.context)
    val builder = ImageRequest.Builder(imageBanner.context).data(url).target(imageBanner)
    builder.scale(Scale.FIT)
    loader.enqueue(builder.build())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
    val binding = CardBannerBinding.bind(inflater)
    return BannerViewHolder(roundCorners, binding)
  }
}
