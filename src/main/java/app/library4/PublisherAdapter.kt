/*
 * Shows publishers in one of two layouts chosen by isBook. One is a text row with a title and
 * edition count. The other is a grid card with a thumbnail loaded by Coil and an edition label.
 * Creating and binding both branch on isBook, and binding casts the holder to the type that flag
 * implies. Assigning a new list redraws all rows, changing selectedPosition redraws two rows, and
 * a tap passes the item's Publisher to the callback.
 */
package app.library4

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.card.MaterialCardView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Publisher
import app.binding.BookItemTextBinding
import app.binding.PublisherGridBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import kotlin.properties.Delegates
import welbetec.listener.ResultCallback

class PublisherAdapter(
    val context: Context,
    var isBook: Boolean,
    var isNewspaper: Boolean,
    val clickItemListener: ResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers a full redraw through notifyDataSetChanged.
     */
    var publisherLibrary: List<Publisher> = ArrayList()
        set(publisherLibrary) {
            field = publisherLibrary
            notifyDataSetChanged()
        }

    /**
     * Starts at -1, meaning nothing is selected. A redraw happens only when the new value is
     * inside the list's indices. For example, moving from 2 to 5 refreshes rows 2 and 5. Setting
     * -1 or an out-of-range index stores the value without a redraw.
     */
    var selectedPosition by Delegates.observable(-1) { property, oldValue, newValue ->
        if (newValue in publisherLibrary.indices) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    override fun getItemCount(): Int {
        return publisherLibrary.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = publisherLibrary[position]

        // This cast relies on onCreateViewHolder having used the same isBook value.
        if (isBook) {
            with(holder as PublisherTextHolder) {
                // Yearbook rows get a yellow background, a black title and a hidden count. Other
                // rows are reset because holders are recycled.
                val isYearBook = item.isYearBook()
                with (binding) {
                    if (isYearBook) {
                        container.setBackgroundColor(ContextCompat.getColor(root.context, R.color.yellow))
                    } else {
                        container.setBackgroundColor(ContextCompat.getColor(root.context, android.R.color.transparent))
                    }
                    titleText.text = item.name
                    countText.text = item.countEdition.toString()

                    if (item.isYearBook()) {
                        // The title's original colors are saved in its tag the first time a
                        // yearbook is bound. A recycled holder can then restore them for an
                        // ordinary row.
                        if (titleText.tag == null) titleText.tag = titleText.textColors
                        titleText.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                        countText.visibility = View.GONE
                        container.setBackgroundColor(ContextCompat.getColor(root.context, R.color.yellow))
                    } else {
                        (titleText.tag as? ColorStateList)?.let { titleText.setTextColor(it) }
                        countText.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            with((holder as PublisherImageHolder)) {
                with(binding) {
                    // The elevation comes from the holder's flag, which onCreateViewHolder sets
                    // from isNewspaper.
                    cardView.cardElevation = if (holder.elevated) 8f else 0f
                    imageView.clipToOutline = true

                    // The thumbnail loads asynchronously into imageView and shows the placeholder
                    // drawable on error. A PublisherLoadListener built with this holder and item
                    // is registered as the request listener.
                    val loader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(item.thumbUrl)
                        .target(imageView)
                        .scale(Scale.FILL)
                        .error(R.drawable.image_background_placeholder)
                        .listener(PublisherLoadListener(holder, item))
                        .build()
                    loader.enqueue(request)

                    nameLibrary.text = "${item.countEdition} Edisi"
                }
            }
        }

        // The listener is set again on each bind, so a recycled view reports the item it was last
        // bound to.
        holder.itemView.setOnClickListener {
            clickItemListener.onResult(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (isBook) {
            return PublisherTextHolder(context, BookItemTextBinding.inflate(inflater, parent))
        }

        // Binds the grid item's views by hand, failing with the ID of the first missing view.
        val view = inflater.inflate(R.layout.item_library_data_publisher, parent, false)
        var missingId = R.id.card_view
        val cardView = ViewBindings.findChildViewById<View>(view, R.id.card_view) as MaterialCardView?
        if (cardView != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<View>(view, R.id.image_view) as ImageView?
            if (imageView != null) {
                missingId = R.id.name_library
                val nameLibrary = ViewBindings.findChildViewById<View>(view, R.id.name_library) as TextView?
                if (nameLibrary != null) {
                    val binding = PublisherGridBinding(view as ConstraintLayout, cardView, imageView, nameLibrary)
                    return PublisherImageHolder(context, isNewspaper, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
