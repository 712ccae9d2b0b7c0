/*
 * Shows Newspaper items as cards that use the book-publisher item layout. For each bound item it
 * queues a Coil thumbnail request, and a NewspaperImageListener handles the placeholder, ribbon
 * and interactive label around that load. The adapter also sizes the image view from the item's
 * aspect ratio, sends image taps to itemClickListener and shows the HTML price only when one is
 * present. Each holder keeps this adapter as its owner, which is how a click made at bind time
 * reaches the listener.
 */
package app.home

import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookPublisherItemBinding
import app.core3.AppUtils
import app.numbers.toFloatOrZero
import app.numbers.toFloatValue
import app.pdf.ItemDiffCallback
import app.ui.HtmlUtils
import app.util2.setOnSafeClickListener
import app.core.Utils2
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Newspaper

class NewspaperAdapter(val itemClickListener: HomeItemClickListener) : ListAdapter<Newspaper, RecyclerView.ViewHolder>(ItemDiffCallback(27)) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only NewspaperViewHolder.
        holder as NewspaperViewHolder
        val newspaper = getItem(position)
        val binding = holder.binding
        val imageLoader = Coil.imageLoader(binding.imageView.context)
        val builder = ImageRequest.Builder(binding.imageView.context).data(newspaper.thumbUrl).target(binding.imageView)
        builder.error(R.drawable.image_background_placeholder)
        // The same newspaper serves as both the size source and the ribbon source.
        builder.listener(NewspaperImageListener(holder, newspaper, newspaper))
        builder.scale(Scale.FILL)
        // A zero width or height is replaced by 100 in the request size, so 0×300 becomes 100×300.
        // A null dimension throws at !!.
        builder.size(if (newspaper.image_width!!.toInt()==0) 100 else newspaper.image_width!!.toInt(), if (newspaper.image_height!!.toInt()==0) 100 else newspaper.image_height!!.toInt())
        imageLoader.enqueue(builder.build())
        val imageWidth = newspaper.image_width.toFloatValue()
        val imageHeight = newspaper.image_height.toFloatOrZero()
        // The view is always 240dp tall and its width follows the ratio: 180×240 gives 0.75 and a
        // 180dp width. A zero height gives ratio 1, which makes a 240dp square.
        val ratio = if (imageHeight>0) (imageWidth/imageHeight) else 1f
        val params : ConstraintLayout.LayoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams
        params.width=AppUtils.dpToPx(240f*ratio)
        params.height=AppUtils.dpToPx(240f)
        binding.imageView.layoutParams = params

        binding.cardImage.setCardElevation(8f)

        binding.imageView.setOnSafeClickListener {
            // The listener receives the newspaper captured for this bind, reached through the
            // holder's owning adapter.
            holder.owner.itemClickListener.callback(newspaper)
        }

        binding.bookRecycleItemTitle.visibility = View.GONE
        // The title is hidden and its holder is fixed at 20dp. The subtitle still gets the title
        // but stays hidden, unlike the zine cards.
        binding.holderTitle.layoutParams.height=AppUtils.dpToPx(20f)
        binding.bookRecycleItemSubtitle.text=newspaper.title
        binding.bookRecycleItemSubtitle.visibility = View.GONE

        var priceText = newspaper.priceTxt
        // An empty price string counts as no price. The price view is hidden on that path.
        if (priceText == null || priceText.length <= 0) {
            priceText = null
            binding.bookRecycleItemPrice.visibility=View.GONE
        }
        // Reaching here means the price is non-empty, so the view must be made visible again in
        // case a recycled holder hid it.
        if (priceText != null) {
            binding.bookRecycleItemPrice.visibility=View.VISIBLE
            // API 24 and up go through HtmlUtils.fromHtml, and older platforms use the
            // single-argument Html.fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.bookRecycleItemPrice.text = HtmlUtils.fromHtml(priceText)
            } else {
                binding.bookRecycleItemPrice.text = Html.fromHtml(priceText)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing this adapter into the holder gives the click handler its owner.
        return NewspaperViewHolder(this, BookPublisherItemBinding.inflate(Utils2.inflateLayout(parent, "parent"), parent))
    }

}
