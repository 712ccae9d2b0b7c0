/*
 * Binds library collection items into one of two row layouts, chosen once by the horizontal flag.
 * The horizontal layout's binding is assembled by hand from child-view lookups, and the other
 * layout is inflated through its own binding. Both paths load the cover thumbnail through Coil,
 * show the title, subtitle, stock and queue status, and tint the stock card by availability. The
 * submitted list, compared by ItemDiffCallback, feeds getItem, and each row's click passes the
 * item at the holder's current position to onClick.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.HorizontalCollectionBinding
import app.binding.AlvinorCollectionItemBinding
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import app.utils.RxUtils
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import java.util.Locale
import kotlin.math.roundToInt

// ─── Adapter ─────────────────────────────────────────────────────────────────

class CollectionAdapter2(
    private val horizontal: Boolean,
    val onClick: (Any) -> Unit,
) : ListAdapter<PerpustakaanCollection, ExtraBindingHolder>(ItemDiffCallback(3)) {

    /**
     * viewType is ignored because the horizontal flag alone picks the layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraBindingHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ViewBinding = when {
            horizontal -> {
                // Inflated without attaching, so RecyclerView adds the view to the parent itself.
                val view = inflater.inflate(R.layout.item_alvinor_collection_horizontal, parent, false)
                // Id of the child view that is looked up last, reported when it is missing
                var missingId = R.id.card_stock
                // The labelled block returns null at the first missing child, leaving missingId on
                // that child's id. The lookups for holder_title, image_holder and
                // imageview_book_count only check that those views exist; they are not kept in the
                // binding.
                val bound = run find@{
                    val cardStock = ViewBindings.findChildViewById<FrameLayout>(view, R.id.card_stock)
                        ?: return@find null
                    missingId = R.id.holder_title
                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.holder_title) ?: return@find null
                    missingId = R.id.image_holder
                    ViewBindings.findChildViewById<MaterialCardView>(view, R.id.image_holder) ?: return@find null
                    missingId = R.id.image_view
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
                        ?: return@find null
                    missingId = R.id.imageview_book_count
                    ViewBindings.findChildViewById<ImageView>(view, R.id.imageview_book_count) ?: return@find null
                    missingId = R.id.imageview_status_availability
                    val statusAvailabilityIcon =
                        ViewBindings.findChildViewById<ImageView>(view, R.id.imageview_status_availability)
                            ?: return@find null
                    missingId = R.id.starter_icon
                    val starterIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.starter_icon)
                        ?: return@find null
                    missingId = R.id.stock_holder
                    val stockHolder = ViewBindings.findChildViewById<LinearLayout>(view, R.id.stock_holder)
                        ?: return@find null
                    missingId = R.id.text_stock
                    val stockText = ViewBindings.findChildViewById<TextView>(view, R.id.text_stock)
                        ?: return@find null
                    missingId = R.id.textview_count_item
                    val itemCountText = ViewBindings.findChildViewById<TextView>(view, R.id.textview_count_item)
                        ?: return@find null
                    missingId = R.id.textview_queue_availability
                    val queueAvailabilityText =
                        ViewBindings.findChildViewById<TextView>(view, R.id.textview_queue_availability)
                            ?: return@find null
                    missingId = R.id.textview_subtitle
                    val subtitleText = ViewBindings.findChildViewById<TextView>(view, R.id.textview_subtitle)
                        ?: return@find null
                    missingId = R.id.textview_title
                    val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.textview_title)
                        ?: return@find null
                    // The root is cast to ConstraintLayout, so the layout's root view must be one
                    // or this throws ClassCastException.
                    HorizontalCollectionBinding(
                        view as ConstraintLayout,
                        cardStock,
                        imageView,
                        statusAvailabilityIcon,
                        starterIcon,
                        stockHolder,
                        stockText,
                        itemCountText,
                        queueAvailabilityText,
                        subtitleText,
                        titleText,
                    )
                }
                // A missing child fails at creation with the resource name of the first view not
                // found, rather than handing a partly built binding to onBindViewHolder.
                bound ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> AlvinorCollectionItemBinding.inflate(inflater, parent)
        }

        // The holder keeps whichever binding type was built, and onBindViewHolder branches on that
        // type.
        return ExtraBindingHolder(binding)
    }

    /**
     * Every view is set again on each call because holders are reused across items, and anything
     * left unset would keep the previous item's value.
     */
    override fun onBindViewHolder(holder: ExtraBindingHolder, position: Int) {
        val item: PerpustakaanCollection = getItem(position)

        // Branching on the runtime binding type keeps binding tied to what onCreateViewHolder
        // built; any other binding type gets only the click listener.
        when (val b = holder.binding) {

            is HorizontalCollectionBinding -> {
                // A zero cover width or height falls back to 100 in the requested size, so a 0×300
                // cover is requested at 100×300, and a failed load shows
                // image_background_placeholder.
                b.imageView.apply {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(item.coverThumbUrl)
                            .target(this)
                            .error(R.drawable.image_background_placeholder)
                            .listener(CollectionImageListener(holder, item))
                            .scale(Scale.FILL)
                            .size(
                                width = item.coverWidth.takeIf { it != 0 } ?: 100,
                                height = item.coverHeight.takeIf { it != 0 } ?: 100,
                            )
                            .build()
                    )
                }

                // RxUtils scales each dimension, and a non-positive scaled height falls back to a
                // 1:1 ratio so the division never runs on zero.
                val imageViewWidth = RxUtils.scaleWidth(item.coverWidth).toFloat()
                val imageViewHeight = RxUtils.scaleHeight(item.coverHeight).toFloat()

                val ratio = if (imageViewHeight > 0f) imageViewWidth / imageViewHeight else 1f
                // Height is fixed at 240 pixels and width follows the ratio: scaled sizes of
                // 120×180 give a ratio of about 0.667 and a view of 160×240.
                val desiredImageViewHeight = 240f
                val desiredImageViewWidth = desiredImageViewHeight * ratio

                b.imageView.apply {
                    // The cast requires the image view's parent to be a ConstraintLayout.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = desiredImageViewWidth.roundToInt()
                        height = desiredImageViewHeight.roundToInt()
                    }
                }

                b.starterIcon.isVisible = item.isStarter

                b.titleText.apply {
                    // Title and subtitle hide when they have no text; the subtitle may be null,
                    // and it hides then too.
                    isVisible = item.title.isNotEmpty()
                    text = item.title
                }

                b.subtitleText.apply {
                    isVisible = !item.subtitle.isNullOrEmpty()
                    text = item.subtitle
                }

                // Shows the stock count alone, while stockText below gets the combined
                // current/stock text.
                b.itemCountText.text = item.stockVal.toString()

                // The status check lowercases with Locale.ROOT, so matching ignores case, and a
                // null currentStatus counts as not queued and gives green.
                val color = if (item.currentStatus?.lowercase(Locale.ROOT)?.contains("antrian") == true)
                    ContextCompat.getColor(holder.itemView.context, R.color.my_red_dark)
                else
                    ContextCompat.getColor(holder.itemView.context, R.color.green)

                // The isAvailable branch a few lines down replaces this text color, so the color
                // shown follows isAvailable rather than currentStatus.
                b.queueAvailabilityText.apply {
                    setTextColor(color)
                    text = item.currentStatusVal.toString()
                }

                // The stock holder is always hidden in this layout; the count still appears in
                // stockText on the tinted cardStock.
                b.stockHolder.isVisible = false
                // isAvailable is compared with true, so null counts as unavailable and gets the
                // queue icon and red text.
                if (item.isAvailable == true) {
                    b.statusAvailabilityIcon.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.icons8_check_100_2))
                    b.queueAvailabilityText.setTextColor(ContextCompat.getColor(b.root.context, R.color.green))
                } else {
                    b.statusAvailabilityIcon.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.icons8_queue_100))
                    b.queueAvailabilityText.setTextColor(ContextCompat.getColor(b.root.context, R.color.my_red_dark))
                }

                // The card tint uses my_green, a different resource from the green used for the
                // text.
                val colorId = if (item.isAvailable == true) R.color.my_green else R.color.my_red_dark
                val colorStateList = ContextCompat.getColorStateList(b.root.context, colorId)
                b.cardStock.backgroundTintList = colorStateList
                // Reads as current over stock: currentStatusVal 2 and stockVal 5 give 2/5.
                b.stockText.text = item.currentStatusVal.toString() + "/" + item.stockVal.toString()
            }

            is AlvinorCollectionItemBinding -> {
                // Same request as the horizontal branch but with CollectionAltImageListener; this
                // layout changes no layout params, so it keeps its own image size.
                b.imageView.apply {
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(item.coverThumbUrl)
                            .target(this)
                            .error(R.drawable.image_background_placeholder)
                            .listener(CollectionAltImageListener(holder, item))
                            .scale(Scale.FILL)
                            .size(
                                width = item.coverWidth.takeIf { it != 0 } ?: 100,
                                height = item.coverHeight.takeIf { it != 0 } ?: 100,
                            )
                            .build()
                    )
                }

                b.starterIcon.isVisible = item.isStarter

                b.titleText.apply {
                    isVisible = item.title.isNotEmpty()
                    text = item.title
                }

                b.subtitleText.apply {
                    isVisible = !item.subtitle.isNullOrEmpty()
                    text = item.subtitle
                }

                b.itemCountText.apply {
                    text = item.stockVal.toString()
                }

                // As in the horizontal branch, the isAvailable check that follows overrides this
                // text color.
                val color = if (item.currentStatus?.lowercase(Locale.ROOT)?.contains("antrian") == true)
                    ContextCompat.getColor(holder.itemView.context, R.color.my_red_dark)
                else
                    ContextCompat.getColor(holder.itemView.context, R.color.green)

                b.queueAvailabilityText.apply {
                    setTextColor(color)
                    text = item.currentStatusVal.toString()
                }
                // A null isAvailable also falls to the unavailable branch here.
                if (item.isAvailable == true) {
                    b.statusAvailabilityIcon.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.icons8_check_100_2))
                    b.queueAvailabilityText.setTextColor(ContextCompat.getColor(b.root.context, R.color.green))
                } else {
                    b.statusAvailabilityIcon.setImageDrawable(ContextCompat.getDrawable(b.root.context, R.drawable.icons8_queue_100))
                    b.queueAvailabilityText.setTextColor(ContextCompat.getColor(b.root.context, R.color.my_red_dark))
                }
                b.stockText.text = item.currentStatusVal.toString() + "/" + item.stockVal.toString()
                val colorId = if (item.isAvailable == true) R.color.my_green else R.color.my_red_dark
                val colorStateList = ContextCompat.getColorStateList(b.root.context, colorId)
                b.cardStock.backgroundTintList = colorStateList
            }

            else -> Unit
        }

        // The click looks up the item by the holder's current position at click time.
        holder.itemView.setOnSafeClickListener {
            // bindingAdapterPosition is NO_POSITION when the holder no longer maps to an item in
            // this adapter, such as after removal, so the click is dropped instead of calling
            // getItem with -1.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onClick(getItem(current))
        }
    }

}
