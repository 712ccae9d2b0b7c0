/*
 * Shows a paged list of newspapers as cover cards, with header rows that show a publication date.
 * NewspaperAdapter chooses the row kind for each item and builds null-checked bindings in
 * onCreateViewHolder. onBindViewHolder fills either the header text or the card: the cover through
 * Coil, then the ribbon and interactive label once the image loads, the publisher texts and an
 * optional HTML price. Each holder gets a copy of the adapter's subscribed and hideTitle flags and
 * the owning NewspaperFragment, and taps on the cover or the title area go to that fragment's
 * onNewspaperClicked.
 */
package newspaper.list

import app.binding.LinearTextBinding
import app.binding.NewspaperItemBinding
import app.core3.AppUtils
import androidx.paging.PagingDataAdapter
import app.pdf.ItemDiffCallback
import app.ui.HtmlUtils
import app.util2.setOnSafeClickListener
import app.util2.setPlaceholderImage
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment
import util.heightOrDefault
import util.widthOrDefault
import views.ViewFinder

/**
 * The fragment is the click target for every card, and ItemDiffCallback decides how PagingData
 * updates are diffed.
 */
class NewspaperAdapter(
    private val listener: NewspaperFragment
) : PagingDataAdapter<Newspaper, RecyclerView.ViewHolder>(ItemDiffCallback(22)) {

    /**
     * Both flags are fixed at construction and copied into every holder in onCreateViewHolder;
     * onBindViewHolder also reads subscribed directly.
     */
    val subscribed = false
    val hideTitle = true

    override fun getItemViewType(position: Int): Int {
        // An empty list or a missing item counts as a normal item; an item with id 0 is a header.
        return when {
            itemCount == 0 -> VIEW_TYPE_NORMAL
            // On a PagingDataAdapter, getItem also reports the access to Paging, so asking for a
            // view type can start loading near that position.
            getItem(position)?.id == 0L -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NewspaperViewHolder
        // A null item, which Paging returns for a placeholder, leaves the row unbound.
        val item = getItem(position) ?: return
        when (val binding = holder.binding) {
            is LinearTextBinding -> {
                binding.text.text = item.pubDateTxt
            }

            is NewspaperItemBinding -> {
                // The ribbon is hidden before each load, so a recycled card doesn't show the
                // previous item's ribbon while the new cover loads or after the load fails.
                binding.imageViewRibbon.isVisible = false

                val url = item.thumbUrl
                val imageView = binding.imageView
                imageView.load(url) {
                    // This listener belongs to Coil's request, not to the adapter's fragment.
                    // Start and error both draw a placeholder sized from the item's image width
                    // and height, and only success updates the ribbon and the interactive label.
                    listener(
                        onCancel = {},
                        onError = { _, _ ->
                            binding.imageView.setPlaceholderImage(
                                holder.itemView.context,
                                item.image_width.widthOrDefault(),
                                item.image_height.heightOrDefault()
                            )
                        },
                        onStart = {
                            binding.imageView.setPlaceholderImage(
                                holder.itemView.context,
                                item.image_width.widthOrDefault(),
                                item.image_height.heightOrDefault()
                            )
                        },
                        onSuccess = { _, _ ->
                            if (item.ribbon != 0) {
                                // Any non-zero ribbon makes the badge visible, and values 1 to 9
                                // each pick a fixed drawable. A value outside 1..10 leaves the
                                // badge visible with whatever image it already had.
                                binding.imageViewRibbon.isVisible = true
                                when (item.ribbon) {
                                    1 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_draft)
                                    2 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_diperiksa)
                                    3 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_revisi)
                                    4 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_ready)
                                    5 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_read)
                                    6 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_pengenalan)
                                    7 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_internal)
                                    8 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_ujicoba)
                                    9 -> binding.imageViewRibbon.setImageResource(R.drawable.ribbon_sponsor)
                                    10 -> {
                                        // Ribbon 10 reads the holder's copy of subscribed: the
                                        // free ribbon shows only when that copy is false, and
                                        // otherwise the badge is hidden again.
                                        if (!holder.subscribed) {
                                            binding.imageViewRibbon.setImageResource(R.drawable.ribbon_free)
                                        } else {
                                            binding.imageViewRibbon.isVisible = false
                                        }
                                    }
                                }
                            } else {
                                binding.imageViewRibbon.isVisible = false
                            }
                            binding.textViewInteractive.isVisible =
                                if (!item.isReplica) true else false
                        }
                    )
                }

                /**
                 * Fixed card elevation; title and subtitle start hidden.
                 */
                binding.cardImage.cardElevation = 8f
                binding.textviewSubtitle.visibility = View.GONE
                binding.textviewTitle.visibility = View.GONE
                // The title holder is given a fixed height of 20 dp, converted to pixels, on every
                // bind.
                binding.holderTitle.layoutParams.height =
                    AppUtils.dpToPx(20f)

                // A tap on the cover and a tap on the title area both go to the same fragment
                // callback with the bound item.
                imageView.setOnSafeClickListener {
                    holder.listener.onNewspaperClicked(item)
                }
                binding.holderTitle.setOnSafeClickListener {
                    holder.listener.onNewspaperClicked(item)
                }
                // The interaction icon follows the adapter's subscribed flag, while the ribbon
                // above uses the holder's copy; both come from the same field.
                binding.imageViewInteraction.isVisible = if (subscribed) true else false
                // This undoes the GONE set above only for the title, and only when hideTitle is
                // false; the subtitle gets its text but stays hidden.
                binding.textviewTitle.isVisible = if (holder.hideTitle) false else true
                binding.textviewTitle.text = item.publisher?.name
                binding.textviewSubtitle.text = item.publisher?.catNames

                val priceTxt = item.priceTxt
                binding.textviewPrice.apply {
                    // A null priceTxt hides the price view and leaves its old text in place;
                    // otherwise the string is parsed as HTML.
                    isVisible = priceTxt != null
                    if (priceTxt != null) {
                        // From API 24 the code uses HtmlUtils.fromHtml; older devices use the
                        // single-argument Html.fromHtml.
                        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlUtils.fromHtml(priceTxt)
                        } else {
                            Html.fromHtml(priceTxt)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val listener = listener
        val hideTitle = hideTitle
        val subscribed = subscribed
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = inflater.inflate(R.layout.ns_item_header, parent, false)
                // The header layout must contain nsrh_item_title, or creation fails with a
                // NullPointerException that names that id; its root is cast to LinearLayout.
                val nsrhItemTitle = ViewFinder.findChildViewById(R.id.nsrh_item_title, view) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.nsrh_item_title)
                    )
                NewspaperViewHolder(
                    binding = LinearTextBinding(view as LinearLayout, nsrhItemTitle),
                    subscribed = subscribed,
                    hideTitle = hideTitle,
                    listener = listener
                )
            }

            else -> {
                val view = inflater.inflate(R.layout.ns_item_full, parent, false)
                // Id of the child looked up last; named in the error when it is missing
                var missingId = R.id.card_image
                // The first null lookup leaves the block through return@run. When all nine views
                // are found, the return inside the inline run returns from onCreateViewHolder
                // itself.
                run {
                    val cardImage = ViewFinder.findChildViewById(R.id.card_image, view) as MaterialCardView?
                        ?: return@run
                    missingId = R.id.holder_title
                    val holderTitle = ViewFinder.findChildViewById(R.id.holder_title, view) as LinearLayout?
                        ?: return@run
                    missingId = R.id.image_view
                    val imageView = ViewFinder.findChildViewById(R.id.image_view, view) as ImageView?
                        ?: return@run
                    missingId = R.id.image_view_interaction
                    val imageViewInteraction =
                        ViewFinder.findChildViewById(R.id.image_view_interaction, view) as ImageView?
                            ?: return@run
                    missingId = R.id.image_view_ribbon
                    val imageViewRibbon = ViewFinder.findChildViewById(R.id.image_view_ribbon, view) as ImageView?
                        ?: return@run
                    missingId = R.id.text_view_interactive
                    val textViewInteractive =
                        ViewFinder.findChildViewById(R.id.text_view_interactive, view) as TextView?
                            ?: return@run
                    missingId = R.id.textview_price
                    val textviewPrice = ViewFinder.findChildViewById(R.id.textview_price, view) as TextView?
                        ?: return@run
                    missingId = R.id.textview_subtitle
                    val textviewSubtitle = ViewFinder.findChildViewById(R.id.textview_subtitle, view) as TextView?
                        ?: return@run
                    missingId = R.id.textview_title
                    val textviewTitle = ViewFinder.findChildViewById(R.id.textview_title, view) as TextView?
                        ?: return@run
                    // The root is cast to ConstraintLayout, so a layout with a different root type
                    // throws ClassCastException.
                    return NewspaperViewHolder(
                        binding = NewspaperItemBinding(
                            view as ConstraintLayout,
                            cardImage,
                            holderTitle,
                            imageView,
                            imageViewInteraction,
                            imageViewRibbon,
                            textViewInteractive,
                            textviewPrice,
                            textviewSubtitle,
                            textviewTitle,
                        ),
                        subscribed = subscribed,
                        hideTitle = hideTitle,
                        listener = listener
                    )
                }
                // This line runs only when a lookup inside run returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Only VIEW_TYPE_HEADER gets the header layout; every other view type, VIEW_TYPE_NORMAL
     * included, inflates the full card.
     */
    private companion object {

        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_NORMAL = 1
    }
}
