/*
 * Shows borrowing-time options as clickable rows with a cover image, a stock count and a borrow
 * period. onCreateViewHolder checks the layout's views by id, builds the binding and wraps it in
 * BannerBindingHolder. onBindViewHolder starts a Coil load whose placeholder comes from
 * BorrowingTimeImageListener, fills both texts and wires the click through ItemClickHandler with
 * code 1.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemAlvinorBorrowingTimeBinding
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.BorrowingTime

class BorrowingTimeAdapter(
    val onClick: (BorrowingTime) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: ArrayList<BorrowingTime> = arrayListOf()
    
    override fun getItemCount(): Int {
        return data.size
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_alvinor_borrowing_time, parent, false
        )
        // missingId follows each lookup; the container is checked for presence but is not kept in
        // the binding.
        var missingId = R.id.container
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container) != null) {
            missingId = R.id.image_view
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_view)
            if (imageView != null) {
                missingId = R.id.text_copy_count
                val textCopyCount = ViewBindings.findChildViewById<TextView>(view, R.id.text_copy_count)
                if (textCopyCount != null) {
                    missingId = R.id.text_day_borrow
                    val textDayBorrow = ViewBindings.findChildViewById<TextView>(view, R.id.text_day_borrow)
                    if (textDayBorrow != null) {
                        val binding = ItemAlvinorBorrowingTimeBinding(
                            view as ConstraintLayout,
                            imageView, textCopyCount, textDayBorrow
                        )
                        return BannerBindingHolder(binding)
                    }
                }
            }
        }
        // This is thrown only when a lookup above returned null, and it names the id held in
        // missingId at that point.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BannerBindingHolder).binding
        val item = data[position]
        with(binding) {
            val loader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context).data(item.coverThumbUrl).target(imageView)
            // No explicit size is set here, unlike in the allocation adapter, so Coil takes the
            // request size from the target image view.
            builder.scale(Scale.FILL)
            builder.listener(BorrowingTimeImageListener(holder, item))
            loader.enqueue(builder.build())
            textDayBorrow.text = item.borrow
            textCopyCount.text = item.stock
        }
        // The handler keeps the position from this bind, together with code 1.
        holder.itemView.setOnSafeClickListener(ItemClickHandler(this, position, 1))
    }
}
