/*
 * Shows Zine items as cards built from the same item layout and image-loading steps as the
 * newspaper cards, with ZineImageListener handling the placeholder and ribbon. The card differs
 * from the newspaper one in its text area: a 40dp title holder and a visible subtitle that carries
 * the zine title. Image taps go to itemClickListener through the holder's owning adapter, and the
 * HTML price shows only when it is non-empty.
 */
package app.home

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.numbers.toFloatOrZero
import app.numbers.toFloatValue
import app.util2.setOnSafeClickListener
import app.core.Utils2

class ZineAdapter(
  val itemClickListener: HomeItemClickListener,
) : androidx.recyclerview.widget.ListAdapter<com.bravemex.android.revamp.entity.Zine, androidx.recyclerview.widget.RecyclerView.ViewHolder>(app.pdf.ItemDiffCallback(28)) {
  override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
    // The cast holds because onCreateViewHolder returns only ZineViewHolder.
    holder as app.home.ZineViewHolder
    var item: com.bravemex.android.revamp.entity.Zine = getItem(position)
    var binding: app.binding.BookPublisherItemBinding = holder.binding
    var imageLoader: coil.ImageLoader = coil.Coil.imageLoader(binding.imageView.context)
    var builder: coil.request.ImageRequest.Builder = coil.request.ImageRequest.Builder(binding.imageView.context).data(item.thumbUrl).target(binding.imageView)
    builder.error(com.bravemex.android.R.drawable.image_background_placeholder)
    // The zine is passed twice, once as the size source and once as the ribbon source.
    builder.listener(app.home.ZineImageListener(holder, item, item))
    builder.scale(coil.size.Scale.FILL)
    // A zero dimension becomes 100 in the request size, and a null one throws at !!.
    builder.size(if (item.image_width!!.toInt()==0) 100 else item.image_width!!.toInt(), if (item.image_height!!.toInt()==0) 100 else item.image_height!!.toInt())
    imageLoader.enqueue(builder.build())
      var imageWidth: Float = item.image_width.toFloatValue()
      var imageHeight: Float = item.image_height.toFloatOrZero()
    // With a width of 300 and a height of 200 the ratio is 1.5, giving a 360dp-wide, 240dp-tall
    // view. A zero height falls back to ratio 1.
    var ratio: Float = if (imageHeight>0) (imageWidth/imageHeight) else 1f
    var params: ConstraintLayout.LayoutParams = (binding.imageView.layoutParams as ConstraintLayout.LayoutParams)
    params.width=app.core3.AppUtils.dpToPx(240f*ratio)
    params.height=app.core3.AppUtils.dpToPx(240f)
    binding.imageView.layoutParams = params
    // The click with this item goes to the adapter's itemClickListener.
    binding.imageView.setOnSafeClickListener { holder.owner.itemClickListener.callback(item) }
    binding.bookRecycleItemTitle.visibility = View.GONE
    // The taller holder leaves room for the visible subtitle.
    binding.holderTitle.layoutParams.height=app.core3.AppUtils.dpToPx(40f)
    binding.bookRecycleItemSubtitle.text=item.title
    binding.bookRecycleItemSubtitle.visibility = View.VISIBLE
    var priceText: String? = item.priceText
    // An empty price is treated like null, and the price view is then hidden.
    if ((if (priceText == null || priceText.length <= 0) null else priceText) != null) {
      binding.bookRecycleItemPrice.visibility = View.VISIBLE
      // API level 24 is Build.VERSION_CODES.N, the same split the newspaper adapter uses.
      if (Build.VERSION.SDK_INT>=24) {
        // item.priceText is read again here, and it is non-empty on this branch.
        binding.bookRecycleItemPrice.text = app.ui.HtmlUtils.fromHtml(item.priceText)
      } else {
        binding.bookRecycleItemPrice.text = android.text.Html.fromHtml(item.priceText)
      }
    } else {
      // Hiding the view on this path also clears a price left visible by a recycled holder.
      binding.bookRecycleItemPrice.visibility = View.GONE
    }
  }

  override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    // Passing this adapter into the holder makes it the click handler's owner.
    return app.home.ZineViewHolder(this, app.binding.BookPublisherItemBinding.inflate(Utils2.inflateLayout(parent, "parent"), parent))
  }
}
