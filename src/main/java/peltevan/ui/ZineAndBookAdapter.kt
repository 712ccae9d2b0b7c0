/*
 * Feeds a paged RecyclerView with either Book or Zine items, fixed by which listener constructor
 * is used. In book mode every row is a BookViewHolder bound with the click wrapper. In zine mode,
 * getItemViewType sorts each Zine into a banner, a header or a grid card. onCreateViewHolder then
 * builds the matching binding by hand. onBindViewHolder fills headers and grid cards and starts a
 * Coil image load for cards that have a thumbnail.
 */
package peltevan.ui

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding.BannerRecyclerBinding
import app.binding.BookNewItemBinding
import app.binding.TextLinearBinding
import app.binding.ZineItemGridBinding
import app.book.list.BookViewHolder
import app.book.list.ItemClickWrapper
import app.core3.AppUtils
import androidx.paging.PagingDataAdapter
import app.pdf.ActionClickListener
import app.pdf.ItemDiffCallback
import app.ui.HtmlUtils
import app.selrodex.ui.ZineClickListener
import app.selrodex.ui.ZineItemViewHolder
import app.selrodex.ui.ZineRibbonImageListener

import coil.Coil
import coil.ImageLoader
import coil.load
import coil.request.ImageRequest

import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.book.Book

import androidx.viewbinding.ViewBindings

class ZineAndBookAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder> {

  /**
   * The ItemClickWrapper constructor sets it to 0 and the ZineClickListener constructor to 1;
   * every method below branches on it.
   */
  val mode: Int

  /**
   * Typed as Any so one field can hold either listener; it is cast back according to mode.
   */
  val listener: Any

  // constructor
  constructor(
      listener: ItemClickWrapper
  ): super(ItemDiffCallback(21)) {
    mode = 0
    this.listener = listener
  }

  // constructor
  constructor(
      zineInterface: ZineClickListener
  ): super(ItemDiffCallback(25)) {
    mode = 1
    this.listener = zineInterface
  }

  /**
   * In zine mode, a null paging placeholder or id 0 gives 2 (header), and id -1 titled "Banner"
   * gives -1. Anything else gives 1, so id -1 titled "News" is a grid card. Book mode uses the
   * default type.
   */
  override fun getItemViewType(position: Int): Int {
    when {
      mode == 1 -> {
        val item = getItem(position) as Zine?
        return when {
          item != null -> when {
            item.id == 0L -> 2
            item.id == -1L && item.title == "Banner" -> -1
            else -> 1
          }
          else -> 2
        }
      }
      else -> return super.getItemViewType(position)
    }
  }

  /**
   * Null items, which are paging placeholders, get no bind call in either mode.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when {
      mode == 0 -> {
        val viewHolder = holder as BookViewHolder
        val value = getItem(position) as Book?
        when {
          value != null -> viewHolder.bind(value, listener as ItemClickWrapper)
          else -> {}
        }
      }
      else -> {
        // Banner holders (type -1) also reach this branch, but their binding matches neither case
        // below, so they stay as created.
        val viewHolder = holder as ZineItemViewHolder
        val value = getItem(position) as Zine?
        when {
          value != null -> {
            when (val binding = viewHolder.binding) {
              is TextLinearBinding -> binding.textView.text = value.title
              is ZineItemGridBinding -> {
                // Grid cards hide the title view and show the zine title in the subtitle view,
                // inside a title holder fixed at 35 dp tall.
                binding.textviewTitle.visibility = View.GONE
                binding.holderTitle.layoutParams.height = AppUtils.dpToPx(dp = 35F)
                binding.textviewSubtitle.text = value.title
                // The listener is set again on every bind, so a recycled card reports the zine it
                // now shows.
                viewHolder.itemView.setOnClickListener(
                    ActionClickListener(27, viewHolder.adapter, value)
                )
                binding.textviewPrice.visibility = View.VISIBLE
                // priceText is parsed as HTML: through HtmlUtils from API 24 (N) and through the
                // one-argument Html.fromHtml below that.
                binding.textviewPrice.text = when {
                  Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> HtmlUtils.fromHtml(value.priceText)
                  else -> Html.fromHtml(value.priceText)
                }
                when {
                  // Only a non-empty thumbUrl loads an image; an empty one clears the view. If the
                  // load fails, Coil shows the placeholder drawable.
                  value.thumbUrl != "" -> {
                    val imageView: ImageView = binding.imageView
                    // The request uses Coil's image loader for this context and targets imageView
                    // directly, so the result lands on the view when the load completes.
                    val loader: ImageLoader = Coil.imageLoader(imageView.context)
                    val builder = ImageRequest.Builder(imageView.context)
                        .data(value.thumbUrl)
                        .target(imageView)
                    builder.error(R.drawable.image_background_placeholder)
                    // binding2 and calvanix receive the same objects as binding and zine.
                    builder.listener(
                        ZineRibbonImageListener(
                            binding = binding,
                            holder = viewHolder,
                            zine = value,
                            binding2 = binding,
                            calvanix = value
                        )
                    )
                    loader.enqueue(builder.build())
                  }
                  else -> binding.imageView.load(null as String?)
                }
              }
              else -> {}
            }
          }
          else -> {}
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when {
      // Book mode ignores viewType and always builds a BookViewHolder.
      mode == 0 -> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = BookNewItemBinding.inflate(inflater, parent)
        return BookViewHolder(binding)
      }
      else -> {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Type -1 inflates the banner layout and type 2 the header, whose only required child is
        // the title TextView; every other type, in practice 1, gets the grid card.
        val it = when (viewType) {
          -1 -> BannerRecyclerBinding.bind(
              inflater.inflate(R.layout.holder_banner_publisher, parent, false)
          )
          2 -> {
            val rootView = inflater.inflate(R.layout.zine_item_grid_header, parent, false)
            val textView: TextView? = ViewBindings.findChildViewById(rootView, R.id.zine_grid_header_title)
            // A header layout without its title view fails here, and the message gives the id's
            // resource name.
            val headerTitle = textView ?: throw NullPointerException(
                "Missing required view with ID: " +
                    rootView.resources.getResourceName(R.id.zine_grid_header_title)
            )
            TextLinearBinding(
                rootView as LinearLayout,
                headerTitle
            )
          }
          else -> {
            // bind the grid item by hand; the last looked-up id is reported when a view is missing
            val rootView = inflater.inflate(R.layout.zine_item_grid2, parent, false)
            // missingId is set just before each lookup. For example, if container and holder_title
            // are found but image_view is not, the message names image_view. container and
            // image_view_interaction are only checked for presence and are not passed into the
            // binding.
            var missingId = R.id.container
            var gridBinding: ZineItemGridBinding? = null
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.container) != null) {
              missingId = R.id.holder_title
              val holderTitle: LinearLayout? = ViewBindings.findChildViewById(rootView, R.id.holder_title)
              if (holderTitle != null) {
                missingId = R.id.image_view
                val imageView: ImageView? = ViewBindings.findChildViewById(rootView, R.id.image_view)
                if (imageView != null) {
                  missingId = R.id.image_view_interaction
                  if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.image_view_interaction) != null) {
                    missingId = R.id.image_view_ribbon
                    val imageViewRibbon: ImageView? = ViewBindings.findChildViewById(rootView, R.id.image_view_ribbon)
                    if (imageViewRibbon != null) {
                      missingId = R.id.text_view_interactive
                      val textViewInteractive: TextView? = ViewBindings.findChildViewById(rootView, R.id.text_view_interactive)
                      if (textViewInteractive != null) {
                        missingId = R.id.textview_price
                        val textviewPrice: TextView? = ViewBindings.findChildViewById(rootView, R.id.textview_price)
                        if (textviewPrice != null) {
                          missingId = R.id.textview_subtitle
                          val textviewSubtitle: TextView? = ViewBindings.findChildViewById(rootView, R.id.textview_subtitle)
                          if (textviewSubtitle != null) {
                            missingId = R.id.textview_title
                            val textviewTitle: TextView? = ViewBindings.findChildViewById(rootView, R.id.textview_title)
                            if (textviewTitle != null) {
                              // Reached only when all nine lookups succeed; the cast assumes
                              // zine_item_grid2's root is a ConstraintLayout.
                              gridBinding = ZineItemGridBinding(
                                  rootView as ConstraintLayout,
                                  holderTitle,
                                  imageView,
                                  imageViewRibbon,
                                  textViewInteractive,
                                  textviewPrice,
                                  textviewSubtitle,
                                  textviewTitle
                              )
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
            gridBinding ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
          }
        }
        // Each zine holder gets this adapter; onBindViewHolder later passes viewHolder.adapter to
        // ActionClickListener.
        return ZineItemViewHolder(this, it)
      }
    }
  }

}
