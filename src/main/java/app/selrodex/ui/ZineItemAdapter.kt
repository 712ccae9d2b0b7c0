/*
 * Shows zines as cards in a horizontal list. Each bind loads the cover through coil with a
 * ZineCoverImageListener, gives the image view a fixed 240dp height and a width from the aspect
 * ratio, and fills in the title and HTML price. Clicks on the cover go to the
 * HomeItemClickListener given at construction. Rows come from submitList, and ItemDiffCallback
 * compares entries.
 */
package app.selrodex.ui

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookPublisherItemBinding
import app.core3.AppUtils
import app.home.HomeItemClickListener
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import app.utils.RxUtils
import coil.load
import coil.size.Scale
import com.bravemex.android.revamp.entity.Zine

class ZineItemAdapter(val itemClickListener: HomeItemClickListener) : ListAdapter<Zine, RecyclerView.ViewHolder>(ItemDiffCallback(24)) {

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemViewHolder = holder as ItemViewHolder
    val zine = getItem(position)

    val binding = itemViewHolder.binding
    binding.imageView.load(zine.thumbUrl) {
      listener(ZineCoverImageListener(itemViewHolder, zine, zine))
      scale(Scale.FILL)
      // Missing dimensions fall back to 100px
      size(
        if (zine.image_width.toInt() == 0) 100 else zine.image_width.toInt(),
        if (zine.image_height.toInt() != 0) zine.image_height.toInt() else 100
      )
    }
    (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).also {
      // The ratio is scaled width over scaled height, or 1 when the height is not positive. For
      // example, scaled 300 by 400 gives 0.75, so the view is 180dp wide and 240dp tall.
      val calculatedRatio = with(RxUtils.scaleWidth(zine.image_width) to RxUtils.scaleHeight(zine.image_height)) {
        when {
          second > 0 -> first.toFloat() / second.toFloat()
          else -> 1f
        }
      }

      it.width = AppUtils.dpToPx(240f * calculatedRatio)
      it.height = AppUtils.dpToPx(240f)
      // Assigning layoutParams back makes the view lay out again at the new size.
      binding.imageView.layoutParams = it

    }
    binding.imageView.setOnSafeClickListener {
      itemViewHolder.adapter.itemClickListener.onItemClick(this, zine)
    }
    // The zine title goes in the subtitle view instead, and the title holder is fixed at 40dp.
    binding.bookRecycleItemTitle.visibility = View.GONE
    binding.holderTitle.layoutParams.height = AppUtils.dpToPx(40.0f)

    binding.bookRecycleItemSubtitle.apply {
      text = zine.title
      visibility = View.VISIBLE
    }
    // A null or empty price hides the price view.
    if (zine.priceText.isNullOrEmpty().not()) {
      binding.bookRecycleItemPrice.apply {
        visibility = View.VISIBLE
        // FROM_HTML_MODE_LEGACY is used on API 24 and up. Older devices use the deprecated
        // single-argument form.
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Html.fromHtml(zine.priceText, Html.FROM_HTML_MODE_LEGACY)
        } else {
          @Suppress("DEPRECATION")
          Html.fromHtml(zine.priceText)
        }

      }
    } else {
      binding.bookRecycleItemPrice.visibility = View.GONE
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = BookPublisherItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    return ItemViewHolder(this@ZineItemAdapter, binding)
  }
}
