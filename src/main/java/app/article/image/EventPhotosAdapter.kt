/*
 * Shows a list of EventPhotos as rounded image rows in a RecyclerView. onCreateViewHolder inflates
 * the item layout and wraps its root FrameLayout and ShapeableImageView in a binding held by a
 * ZineItemViewHolder. onBindViewHolder loads the photo's image with Coil and attaches two
 * listeners. The ImageLoadListener draws a sized placeholder while the request starts. The
 * ImageClickListener opens the image full screen.
 */
package app.article.image

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeableImageBinding as ImageRoundedMarginItemBinding
import app.core.Utils2
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.EventPhotos
import androidx.viewbinding.ViewBindings

class EventPhotosAdapter(
    val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is replaced by assignment and read directly by getItemCount and onBindViewHolder,
     * so a new list appears only after the adapter is notified of the change.
     */
    var data = listOf<EventPhotos>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = Utils2.inflateLayout(parent, "parent")
            .inflate(R.layout.image_rounded_margin_item, parent, false)
        // findChildViewById returns null when the id is absent. The NullPointerException names the
        // missing resource, so a layout mismatch fails here rather than at bind time.
        val image = ViewBindings.findChildViewById<android.view.View>(view, R.id.iv_photo_three) as ShapeableImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_photo_three)
            )
        // The cast assumes the layout's root is a FrameLayout; any other root throws
        // ClassCastException.
        val binding = ImageRoundedMarginItemBinding(view as FrameLayout, image)

        return ZineItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ZineItemViewHolder
        // instances.
        val holder = holder as ZineItemViewHolder
        val photo = data[position]

        holder.binding.image.load(photo.image) {
            listener(ImageLoadListener(holder ,photo))
        }

        // When photo.image is null, let yields null, so a recycled row drops any click listener
        // left from its previous photo.
        holder.binding.image.setOnClickListener(
            photo.image?.let {
                ImageClickListener(
                    it,
                    activity
                )
            }
        )
    }

    override fun getItemCount(): Int = data.size
}
